package com.mivorio.dev533261.app603929;

/**
 * The download handling of DownloadHandlerA, for Website380366.
 */
public class DownloadHandlerD extends DownloadHandlerA {
    public DownloadHandlerD(Website380366 screen) {
        super(screen);
    }
}
