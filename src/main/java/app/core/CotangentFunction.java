package app.core;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(
        name = "value",
        nonZero = true
)
public class CotangentFunction extends AbstractFunction {
    /**
     * At 0 degrees tan is 0.0, so the result is Infinity rather than an exception.
     */
    @Override
    public EvaluationValue evaluate(Expression context, Token token, EvaluationValue... args) {
        // cot(x) = 1 / tan(x), with the argument given in degrees
        return context.convertDoubleValue(1.0 / Math.tan(Math.toRadians(args[0].getNumberValue().doubleValue())));
    }
}
