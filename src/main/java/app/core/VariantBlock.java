package app.core;

/** An experiment block whose variants are being checked. */
public final class VariantBlock {
    public final Block block;

    public VariantBlock(Block block) {
        this.block = block;
    }

    public interface Block {
        String getId();
    }
}
