/*
 * Holds one lexical token of an expression: where it starts, its text, its kind, and optionally an
 * argument list and an operator definition. Instances are immutable. Equality and hashing use only
 * the start position, value and type, so tokens that differ only in argument list or operator
 * count as equal.
 */
package app.core;

import com.ezylang.evalex.operators.OperatorIfc;

public final class Token {
    private final int startPosition;
    private final String value;
    private final TokenType type;
    private final ArgumentList subType;
    private final OperatorIfc extra;

    /**
     * The shorter constructors delegate to the full one and leave the argument list, the operator,
     * or both as null.
     */
    public Token(int startPosition, String value, TokenType type) {
        this(startPosition, value, type, null, null);
    }

    public Token(int startPosition, String value, TokenType type, OperatorIfc extra) {
        this(startPosition, value, type, null, extra);
    }

    public Token(int startPosition, String value, TokenType type, ArgumentList subType) {
        this(startPosition, value, type, subType, null);
    }

    public Token(int startPosition, String value, TokenType type, ArgumentList subType, OperatorIfc extra) {
        this.startPosition = startPosition;
        this.value = value;
        this.type = type;
        this.subType = subType;
        this.extra = extra;
    }

    public enum TokenType {
        BRACE_OPEN, BRACE_CLOSE, COMMA, STRING_LITERAL, NUMBER_LITERAL, VARIABLE_OR_CONSTANT, INFIX_OPERATOR, PREFIX_OPERATOR, POSTFIX_OPERATOR, FUNCTION, FUNCTION_PARAM_START, ARRAY_OPEN, ARRAY_CLOSE, ARRAY_INDEX, STRUCTURE_SEPARATOR
    }

    public int getStartPosition() {
        return this.startPosition;
    }

    public TokenType getType() {
        return this.type;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Token)) return false;
        final Token other = (Token)o;
        // Position is compared first. Value and type are then compared so that two nulls count as
        // equal, and a null against a non-null does not.
        if (this.startPosition != other.startPosition) return false;
        final Object this$value = this.value;
        final Object other$value = other.value;
        if (this$value == null) {
            if (other$value != null) return false;
        }
        else if (!this$value.equals(other$value)) return false;
        final Object this$type = this.type;
        final Object other$type = other.type;
        if (this$type == null) {
            if (other$type != null) return false;
        }
        else if (!this$type.equals(other$type)) return false;
        return true;
    }

    public ArgumentList getSubType() {
        return this.subType;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Null fields contribute 43. For example, position 3 with a null value and a null type
        // gives 1*59+3=62, then 62*59+43=3701, then 3701*59+43=218402.
        result = result * 59 + this.startPosition;
        final Object $value = this.value;
        result = result * 59 + (($value == null) ? 43 : $value.hashCode());
        final Object $type = this.type;
        result = result * 59 + (($type == null) ? 43 : $type.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The argument list and operator are left out, matching the fields that equals compares.
        return "Token(startPosition=" + this.getStartPosition() + ", value=" + this.getValue() + ", type=" + this.getType() + ")";
    }

    public String getValue() {
        return this.value;
    }

    public OperatorIfc getExtra() {
        return this.extra;
    }
}
