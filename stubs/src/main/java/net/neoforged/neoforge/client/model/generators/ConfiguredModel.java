// Stand-in for the host (NeoForge): one model choice of a blockstate variant, with its rotation.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

public final class ConfiguredModel {
    private final ModelFile model;
    private final int rotationX;
    private final int rotationY;

    private ConfiguredModel(ModelFile model, int rotationX, int rotationY) {
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Host-side: the variant entry; zero rotations are left out. */
    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) {
            json.addProperty("x", rotationX);
        }
        if (rotationY != 0) {
            json.addProperty("y", rotationY);
        }
        return json;
    }

    public static final class Builder {
        private ModelFile model;
        private int rotationX;
        private int rotationY;

        private Builder() {
        }

        public Builder modelFile(ModelFile model) {
            this.model = model;
            return this;
        }

        /** Blockstate rotations come in quarter turns only. */
        public Builder rotationX(int degrees) {
            this.rotationX = checkRotation(degrees, "x");
            return this;
        }

        public Builder rotationY(int degrees) {
            this.rotationY = checkRotation(degrees, "y");
            return this;
        }

        public ConfiguredModel[] build() {
            if (model == null) {
                throw new IllegalStateException("No model set for a configured model");
            }
            return new ConfiguredModel[] {new ConfiguredModel(model, rotationX, rotationY)};
        }

        private static int checkRotation(int degrees, String axis) {
            if (degrees != 0 && degrees != 90 && degrees != 180 && degrees != 270) {
                throw new IllegalArgumentException("Invalid " + axis + " rotation " + degrees + ": use 0, 90, 180 or 270");
            }
            return degrees;
        }
    }
}
