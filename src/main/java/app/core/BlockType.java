package app.core;

/**
 * Blocks of the onboarding flow, each with the id the flow names it by.
 */
public enum BlockType {
    GetUsedToIt("get_used_to_it");

    public final String id;

    BlockType(String id) {
        this.id = id;
    }
}
