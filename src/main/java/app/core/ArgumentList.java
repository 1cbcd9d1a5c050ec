/*
 * Declares a function's parameter list for the EvalEx expression library: it gives the parameter
 * definitions, tells whether the last one is skipped, and evaluates or executes with argument
 * values.
 */
package app.core;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionParameterDefinition;

import com.ezylang.evalex.EvaluationException;

import java.util.List;

public interface ArgumentList
{
    /**
     * Reports laziness of the parameter at index, reusing the last definition for any index past
     * the end (size 3, index 5 reads index 2); an empty list throws.
     */
    default boolean getValueClamped(final int index)
    {
        int clamped = index;
        if (index >= getItems().size())
        {
            clamped = getItems().size() - 1;
        }
        return getItems().get(clamped).isLazy();
    }
    default int getEffectiveSize()
    {
        final int size = getItems().size();
        // A skipped last definition is left out of the count, so 3 items give 2.
        return isLastSkipped() ? (size - 1) : size;
    }
    boolean isLastSkipped();

    void executeWith(final Token token, final EvaluationValue... argValues) throws EvaluationException;

    EvaluationValue evaluate(final Expression context, final Token token, final EvaluationValue... args) throws EvaluationException;

    List<FunctionParameterDefinition> getItems();
}
