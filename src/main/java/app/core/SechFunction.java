/*
 * Adds a one-argument hyperbolic secant function to the EvalEx expression evaluator.
 */
package app.core;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(
   name = "value"
)
public class SechFunction extends AbstractFunction {
   // sech(x) = 1 / cosh(x)
   @Override
   public EvaluationValue evaluate(final Expression context, final Token token, final EvaluationValue... parameters) {
      // cosh is never below 1, so the result lies in (0, 1]: sech(0) = 1, while very large inputs
      // overflow cosh to infinity and give 0.
      return context.convertDoubleValue(1.0 / Math.cosh(parameters[0].getNumberValue().doubleValue()));
   }
}
