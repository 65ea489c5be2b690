// Stand-in for Minecraft's LivingEntityRenderer: copies the entity into its render state, then submits the model.
package net.minecraft;

public class class_922 {
    /** The layer the entity's model is submitted with; the model itself is not drawn here. */
    public static final class_1921 MODEL_LAYER = new class_1921("entity_model");

    /**
     * Copies the current position; the game interpolates it by tickProgress.
     */
    public void method_62354(class_1309 entity, class_10042 state, float tickProgress) {
        state.field_53325 = entity.method_23317();
        state.field_53326 = entity.method_23318();
        state.field_53327 = entity.method_23321();
    }

    public void method_4054(class_10042 state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        queue.method_73483(matrices, MODEL_LAYER, (entry, vertices) -> { });
    }
}
