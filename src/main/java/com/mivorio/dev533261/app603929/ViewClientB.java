package com.mivorio.dev533261.app603929;

/**
 * The link handling of ViewClientA, for Website380363.
 */
public class ViewClientB extends ViewClientA {
    public ViewClientB(Website380363 screen) {
        super(screen);
    }
}
