package com.lanvozo.moudle_base.widget.share;

/**
 * What ShareDialog shares: title, content and link, and whether the album's short link is shared
 * (albumType) instead of the selected-photos link.
 */
public class ShareEntity {
    private String title;
    private String content;
    private String url;
    private boolean albumType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAlbumType() {
        return albumType;
    }

    public void setAlbumType(boolean albumType) {
        this.albumType = albumType;
    }
}
