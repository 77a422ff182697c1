// Stands in for RongCloud IMLib's io.rong.imlib.model.DownloadInfo: where a message's media is fetched from and kept.
package io.rong.imlib.model;

public class DownloadInfo {
    private final String url;
    private final String infoPath;

    public DownloadInfo(String url, String infoPath) {
        this.url = url;
        this.infoPath = infoPath;
    }

    /** The media's address in the cloud. */
    public String getUrl() {
        return url;
    }

    /** The downloaded file, as a URI string. */
    public String getInfoPath() {
        return infoPath;
    }
}
