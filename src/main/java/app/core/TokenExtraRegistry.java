/*
 * Adapts three name-keyed operator tables to EvalEx's OperatorDictionaryIfc. Prefix, postfix and
 * infix lookups go to get, getSecondary and getTertiary, and addOperator forwards to put.
 * Implementers supply only the table methods, and the default methods add no logic of their own.
 */
package app.core;

import com.ezylang.evalex.config.OperatorDictionaryIfc;
import com.ezylang.evalex.operators.OperatorIfc;

import java.util.Set;

/** Operator dictionary by kind: primary = prefix, secondary = postfix, tertiary = infix. */
public interface TokenExtraRegistry extends OperatorDictionaryIfc {
    OperatorIfc get(String name);

    OperatorIfc getSecondary(String name);

    OperatorIfc getTertiary(String name);

    void put(String name, OperatorIfc operator);

    Set<String> primaryKeys();

    Set<OperatorIfc> primaryValues();

    Set<String> secondaryKeys();

    Set<OperatorIfc> secondaryValues();

    Set<String> tertiaryKeys();

    Set<OperatorIfc> tertiaryValues();

    /**
     * addOperator names no table, so put alone decides where the operator goes, from its name and
     * the operator.
     */
    @Override
    default void addOperator(String name, OperatorIfc operator) {
        put(name, operator);
    }

    @Override
    default OperatorIfc getPrefixOperator(String name) {
        return get(name);
    }

    @Override
    default OperatorIfc getPostfixOperator(String name) {
        return getSecondary(name);
    }

    @Override
    default OperatorIfc getInfixOperator(String name) {
        return getTertiary(name);
    }
}
