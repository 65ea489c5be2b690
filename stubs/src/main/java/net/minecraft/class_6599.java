// Stand-in for Minecraft's KeybindsScreen: each key binding under its category, and a Done button.
package net.minecraft;

public class class_6599 extends class_437 {
    private final class_437 parent;

    public class_6599(class_437 parent, class_315 options) {
        super(class_2561.method_43470("Key Binds"));
        this.parent = parent;
    }

    @Override protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> field_22787.method_1507(parent))
                .method_46434(field_22789 / 2 - 100, field_22790 - 27, 200, 20).method_46431());
    }

    @Override public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFFFF);
        int y = 30;
        for (class_304 binding : class_304.ALL) {
            class_2960 category = binding.getCategory().id();
            // Keys print as raw code characters; the game lists editable bound-key names.
            String line = class_2561.method_43471("key.category." + category.getNamespace() + "." + category.getPath()).getString()
                    + ": " + class_2561.method_43471(binding.getTranslationKey()).getString() + " = " + (char) binding.getCode();
            context.method_27535(field_22793, class_2561.method_43470(line), 20, y, 0xFFFFFFFF);
            y += 12;
        }
    }
}
