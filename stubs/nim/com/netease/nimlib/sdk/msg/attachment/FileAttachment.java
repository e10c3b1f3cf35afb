// Stands in for the NetEase IM SDK: a file attachment (local path until uploaded, then the server URL).
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.JsonObject;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;
    protected String displayName;
    protected String extension;

    public FileAttachment() {}

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getMd5() { return md5; }

    public void setMd5(String md5) { this.md5 = md5; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }

    protected JsonObject pack(boolean send) {
        JsonObject o = new JsonObject();
        if (!send && path != null) o.addProperty("path", path);
        o.addProperty("md5", md5);
        o.addProperty("url", url);
        o.addProperty("size", size);
        o.addProperty("name", displayName);
        o.addProperty("ext", extension);
        return o;
    }

    @Override
    public String toJson(boolean send) { return pack(send).toString(); }
}
