package com.MIRIVO.sph.recall.button;

import com.MIRIVO.sph.bean.ButtonBean;

/**
 * Immutable holder that pairs a button with an index and a mode. All three fields are set only by
 * the constructor.
 */
public class ButtonConfig {
        private final ButtonBean button;
        private final int index;
        private final int mode;

        public ButtonConfig(ButtonBean button, int index, int mode) {
            this.button = button;
            this.index = index;
            this.mode = mode;
        }

        public ButtonBean getButton() {
            return button;
        }

        public int getIndex() {
            return index;
        }

        public int getMode() {
            return mode;
        }
    }
