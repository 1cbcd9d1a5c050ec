package app.core;

@FunctionInfo(
        name = "value",
        nonZero = true
)
public class CotangentFunction extends FunctionBase {
    /**
     * At 0 degrees tan is 0.0, so the result is Infinity rather than an exception.
     */
    @Override
    public Value evaluate(EvalContext context, Token token, Value... args) {
        // cot(x) = 1 / tan(x), with the argument given in degrees
        return context.number(1.0 / Math.tan(Math.toRadians(args[0].getNumber().doubleValue())));
    }
}
