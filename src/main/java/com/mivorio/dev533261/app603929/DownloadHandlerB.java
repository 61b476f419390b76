package com.mivorio.dev533261.app603929;

/**
 * The download handling of DownloadHandlerA, for Website380363.
 */
public class DownloadHandlerB extends DownloadHandlerA {
    public DownloadHandlerB(Website380363 screen) {
        super(screen);
    }
}
