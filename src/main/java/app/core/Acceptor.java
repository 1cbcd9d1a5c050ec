/*
 * Single-method callback interface that receives one Entry per call.
 */
package app.core;

public interface Acceptor {
    void accept(Entry entry);
}
