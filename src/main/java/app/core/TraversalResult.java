package app.core;

/** What a drag traversal does after visiting a node (Compose TraverseDescendantsAction copy). */
public enum TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal
}
