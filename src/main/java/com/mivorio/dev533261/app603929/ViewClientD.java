package com.mivorio.dev533261.app603929;

/**
 * The link handling of ViewClientA, for Website380366.
 */
public class ViewClientD extends ViewClientA {
    public ViewClientD(Website380366 screen) {
        super(screen);
    }
}
