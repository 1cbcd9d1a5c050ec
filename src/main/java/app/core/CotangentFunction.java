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
     * nonZero rejects 0 before evaluate runs; near other multiples of 180 degrees tan is tiny, so the
     * result is very large rather than an exception.
     */
    @Override
    public EvaluationValue evaluate(Expression context, Token token, EvaluationValue... args) {
        // cot(x) = 1 / tan(x), with the argument given in degrees
        return context.convertDoubleValue(1.0 / Math.tan(Math.toRadians(args[0].getNumberValue().doubleValue())));
    }
}
