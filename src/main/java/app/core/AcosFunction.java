/*
 * Adds a one-argument acos function to EvalEx expressions that returns the arc cosine in degrees
 * and reports an evaluation error for any input outside the range -1 to 1.
 */
package app.core;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;

@FunctionParameter(name = "value")
public class AcosFunction extends AbstractFunction {
  @Override
  public EvaluationValue evaluate(
      Expression context, Token functionToken, EvaluationValue... parameterValues)
      throws EvaluationException {
    BigDecimal x = parameterValues[0].getNumberValue();
    if (x.compareTo(BigDecimal.ONE) > 0) {
      throw new EvaluationException(functionToken,
              "Illegal acos(x) for x > 1: x = " + x);
    } else if (x.compareTo(MINUS_ONE) < 0) {
      throw new EvaluationException(functionToken,
              "Illegal acos(x) for x < -1: x = " + x);
    }
    // The value is narrowed to double for Math.acos, whose radian result in 0 to π becomes 0 to
    // 180 degrees: acos(0) gives 90 and acos(-1) gives 180.
    return context.convertDoubleValue(
        Math.toDegrees(java.lang.Math.acos(x.doubleValue())));
  }
}
