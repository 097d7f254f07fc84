// Stand-in for GDT's VideoOption: an option object with no settings, built by its Builder.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
