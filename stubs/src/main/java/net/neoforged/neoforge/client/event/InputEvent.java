// Stand-in for the host (NeoForge): raw mouse input events, posted on the game bus before the game acts on them.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class InputEvent extends Event {
    protected InputEvent() {
    }

    /** The wheel turned with no screen open; cancelling stops the hotbar from scrolling. */
    public static class MouseScrollingEvent extends InputEvent implements ICancellableEvent {
        private final double scrollDeltaY;

        /**
         * Takes only the vertical delta; NeoForge's event also carries horizontal delta, pointer
         * position and button state.
         */
        public MouseScrollingEvent(double scrollDeltaY) {
            this.scrollDeltaY = scrollDeltaY;
        }

        /** Positive is away from the user (up). */
        public double getScrollDeltaY() {
            return scrollDeltaY;
        }
    }

    public abstract static class MouseButton extends InputEvent {
        private final int button;
        private final int action;

        protected MouseButton(int button, int action) {
            this.button = button;
            this.action = action;
        }

        /** GLFW mouse button (0 left, 1 right, 2 middle). */
        public int getButton() {
            return button;
        }

        /** GLFW_PRESS or GLFW_RELEASE. */
        public int getAction() {
            return action;
        }

        /** Before the game handles the button; cancelling stops it (e.g. pick-block). */
        public static class Pre extends MouseButton implements ICancellableEvent {
            /**
             * No modifiers argument, unlike NeoForge's MouseButton.Pre.
             */
            public Pre(int button, int action) {
                super(button, action);
            }
        }
    }
}
