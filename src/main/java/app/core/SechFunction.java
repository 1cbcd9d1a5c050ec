package app.core;

@ParameterSpec(
   name = "value",
   nonZero = true
)
public class SechFunction extends MathFunctionBase {
   // sech(x) = 1 / cosh(x)
   @Override
   public NumericValue evaluate(final ExpressionContext context, final FunctionToken token, final NumericValue... parameters) {
      // cosh is at least 1, so the result lies in (0, 1] and reaches 0 when cosh overflows.
      return context.convertDouble(1.0 / Math.cosh(parameters[0].getNumber().doubleValue()));
   }
}
