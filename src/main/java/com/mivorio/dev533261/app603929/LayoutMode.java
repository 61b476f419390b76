package com.mivorio.dev533261.app603929;

/**
 * How ActivityLifecycleHelper.setupContentLayout treats a screen's content layout.
 */
public enum LayoutMode {
    /** The layout stays as its layout file lays it out. */
    NONE
}
