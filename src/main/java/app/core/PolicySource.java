/*
 * Wraps a LegalDocuments instance as its single immutable field.
 */
package app.core;

public final class PolicySource {
    public final LegalDocuments documents;

    public PolicySource(LegalDocuments documents) {
        this.documents = documents;
    }
}
