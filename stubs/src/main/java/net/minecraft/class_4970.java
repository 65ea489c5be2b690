// Stand-in for Minecraft's AbstractBlock, with its nested AbstractBlockState.
package net.minecraft;

public abstract class class_4970 {
    /** AbstractBlockState: a block's state answers from the block it belongs to. */
    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 method_26204() { return block; }

        public boolean method_26215() { return block.air; }

        public class_3610 method_26227() { return block.fluid; }

        public class_265 method_26218(class_1922 world, class_2338 pos) { return block.shape; }

        /**
         * Unlike the game, this hash is not mixed further and shifted right 16.
         */
        public long method_26190(class_2338 pos) {
            return pos.method_10263() * 3129871L ^ pos.method_10260() * 116129781L ^ pos.method_10264();
        }

        public boolean method_27852(class_2248 block) { return this.block == block; }
    }
}
