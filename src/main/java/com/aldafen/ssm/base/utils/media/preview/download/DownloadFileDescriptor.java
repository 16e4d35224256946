/*
 * Parcelable description of one file download: the source URL, the destination directory and file
 * name, an expected MD5 string, and whether mobile data may be used. It is passed to the download
 * service as an intent extra, which is why it implements Parcelable; the service and task read it
 * through the getters.
 */
package com.aldafen.ssm.base.utils.media.preview.download;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadFileDescriptor implements Parcelable {

    /**
     * Rebuilds descriptors through the protected Parcel constructor, which must read fields in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<DownloadFileDescriptor> CREATOR = new Parcelable.Creator<DownloadFileDescriptor>() {
        @Override
        public DownloadFileDescriptor createFromParcel(Parcel source) {
            return new DownloadFileDescriptor(source);
        }

        @Override
        public DownloadFileDescriptor[] newArray(int size) {
            return new DownloadFileDescriptor[size];
        }
    };

    private String url;
    private String destDir;
    private String destFileName;
    private String md5;
    /**
     * Not set by the public constructor, so it stays false unless setDownloadViaMobileNet is
     * called.
     */
    private boolean downloadViaMobileNet;

    public DownloadFileDescriptor(String url, String destDir, String destFileName, String md5) {
        this.url = url;
        this.destDir = destDir;
        this.destFileName = destFileName;
        this.md5 = md5;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDestDir() {
        return destDir;
    }

    public void setDestDir(String destDir) {
        this.destDir = destDir;
    }

    public String getDestFileName() {
        return destFileName;
    }

    public void setDestFileName(String destFileName) {
        this.destFileName = destFileName;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isDownloadViaMobileNet() {
        return downloadViaMobileNet;
    }

    public void setDownloadViaMobileNet(boolean downloadViaMobileNet) {
        this.downloadViaMobileNet = downloadViaMobileNet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in a fixed order, then the flag as one byte, 1 for true and 0 for
     * false; changing this order without changing the Parcel constructor would shift every field
     * on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.destDir);
        dest.writeString(this.destFileName);
        dest.writeString(this.md5);
        dest.writeByte(this.downloadViaMobileNet ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order as writeToParcel; any nonzero byte counts as true for the mobile-net
     * flag.
     */
    protected DownloadFileDescriptor(Parcel in) {
        this.url = in.readString();
        this.destDir = in.readString();
        this.destFileName = in.readString();
        this.md5 = in.readString();
        this.downloadViaMobileNet = in.readByte() != 0;
    }

    @Override
    public String toString() {
        return "DownloadFileDescriptor{" +
                "url='" + url + '\'' +
                ", destDir='" + destDir + '\'' +
                ", destFileName='" + destFileName + '\'' +
                ", md5='" + md5 + '\'' +
                ", downloadViaMobileNet=" + downloadViaMobileNet +
                '}';
    }
}
