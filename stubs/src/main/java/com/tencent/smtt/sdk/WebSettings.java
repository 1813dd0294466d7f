// Stand-in for com.tencent.smtt.sdk.WebSettings (Tencent X5 web view SDK, whose kernel is downloaded
// from the vendor at run time and can't be here): an android.webkit.WebSettings that hands every
// setting on to the host WebView's own settings object. The app-cache settings, removed from
// Android's WebView, are kept as no-ops.
package com.tencent.smtt.sdk;

/**
 * Unlike the X5 SDK's WebSettings, this class never chooses between an X5 kernel and the system
 * one. Every override except the three app-cache setters calls the same method on base, so any
 * value read back is the one the host WebView holds.
 */
public class WebSettings extends android.webkit.WebSettings {

    private final android.webkit.WebSettings base;

    public WebSettings(android.webkit.WebSettings base) {
        this.base = base;
    }

    /** The host WebView's settings this object writes through to. */
    public android.webkit.WebSettings getWebViewSettings() {
        return base;
    }

    /** The application cache no longer exists in Android's WebView; nothing to set. */
    @Override
    public void setAppCacheEnabled(boolean enabled) {
    }

    /** The application cache no longer exists in Android's WebView; nothing to set. */
    @Override
    public void setAppCacheMaxSize(long size) {
    }

    /** The application cache no longer exists in Android's WebView; nothing to set. */
    @Override
    public void setAppCachePath(String path) {
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setNavDump(boolean p0) {
        base.setNavDump(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getNavDump() {
        return base.getNavDump();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setSupportZoom(boolean p0) {
        base.setSupportZoom(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean supportZoom() {
        return base.supportZoom();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setMediaPlaybackRequiresUserGesture(boolean p0) {
        base.setMediaPlaybackRequiresUserGesture(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getMediaPlaybackRequiresUserGesture() {
        return base.getMediaPlaybackRequiresUserGesture();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setBuiltInZoomControls(boolean p0) {
        base.setBuiltInZoomControls(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getBuiltInZoomControls() {
        return base.getBuiltInZoomControls();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setDisplayZoomControls(boolean p0) {
        base.setDisplayZoomControls(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getDisplayZoomControls() {
        return base.getDisplayZoomControls();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAllowFileAccess(boolean p0) {
        base.setAllowFileAccess(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getAllowFileAccess() {
        return base.getAllowFileAccess();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAllowContentAccess(boolean p0) {
        base.setAllowContentAccess(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getAllowContentAccess() {
        return base.getAllowContentAccess();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setLoadWithOverviewMode(boolean p0) {
        base.setLoadWithOverviewMode(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getLoadWithOverviewMode() {
        return base.getLoadWithOverviewMode();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setEnableSmoothTransition(boolean p0) {
        base.setEnableSmoothTransition(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean enableSmoothTransition() {
        return base.enableSmoothTransition();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUseWebViewBackgroundForOverscrollBackground(boolean p0) {
        base.setUseWebViewBackgroundForOverscrollBackground(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getUseWebViewBackgroundForOverscrollBackground() {
        return base.getUseWebViewBackgroundForOverscrollBackground();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setSaveFormData(boolean p0) {
        base.setSaveFormData(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getSaveFormData() {
        return base.getSaveFormData();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setSavePassword(boolean p0) {
        base.setSavePassword(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getSavePassword() {
        return base.getSavePassword();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setTextZoom(int p0) {
        base.setTextZoom(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getTextZoom() {
        return base.getTextZoom();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAcceptThirdPartyCookies(boolean p0) {
        base.setAcceptThirdPartyCookies(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getAcceptThirdPartyCookies() {
        return base.getAcceptThirdPartyCookies();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setDefaultZoom(android.webkit.WebSettings.ZoomDensity p0) {
        base.setDefaultZoom(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public android.webkit.WebSettings.ZoomDensity getDefaultZoom() {
        return base.getDefaultZoom();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setLightTouchEnabled(boolean p0) {
        base.setLightTouchEnabled(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getLightTouchEnabled() {
        return base.getLightTouchEnabled();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserAgent(int p0) {
        base.setUserAgent(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getUserAgent() {
        return base.getUserAgent();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUseWideViewPort(boolean p0) {
        base.setUseWideViewPort(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getUseWideViewPort() {
        return base.getUseWideViewPort();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setSupportMultipleWindows(boolean p0) {
        base.setSupportMultipleWindows(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean supportMultipleWindows() {
        return base.supportMultipleWindows();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm p0) {
        base.setLayoutAlgorithm(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public android.webkit.WebSettings.LayoutAlgorithm getLayoutAlgorithm() {
        return base.getLayoutAlgorithm();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setStandardFontFamily(java.lang.String p0) {
        base.setStandardFontFamily(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public java.lang.String getStandardFontFamily() {
        return base.getStandardFontFamily();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setFixedFontFamily(java.lang.String p0) {
        base.setFixedFontFamily(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public java.lang.String getFixedFontFamily() {
        return base.getFixedFontFamily();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setSansSerifFontFamily(java.lang.String p0) {
        base.setSansSerifFontFamily(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public java.lang.String getSansSerifFontFamily() {
        return base.getSansSerifFontFamily();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setSerifFontFamily(java.lang.String p0) {
        base.setSerifFontFamily(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public java.lang.String getSerifFontFamily() {
        return base.getSerifFontFamily();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setCursiveFontFamily(java.lang.String p0) {
        base.setCursiveFontFamily(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public java.lang.String getCursiveFontFamily() {
        return base.getCursiveFontFamily();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setFantasyFontFamily(java.lang.String p0) {
        base.setFantasyFontFamily(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public java.lang.String getFantasyFontFamily() {
        return base.getFantasyFontFamily();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setMinimumFontSize(int p0) {
        base.setMinimumFontSize(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getMinimumFontSize() {
        return base.getMinimumFontSize();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setMinimumLogicalFontSize(int p0) {
        base.setMinimumLogicalFontSize(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getMinimumLogicalFontSize() {
        return base.getMinimumLogicalFontSize();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setDefaultFontSize(int p0) {
        base.setDefaultFontSize(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getDefaultFontSize() {
        return base.getDefaultFontSize();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setDefaultFixedFontSize(int p0) {
        base.setDefaultFixedFontSize(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getDefaultFixedFontSize() {
        return base.getDefaultFixedFontSize();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setLoadsImagesAutomatically(boolean p0) {
        base.setLoadsImagesAutomatically(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getLoadsImagesAutomatically() {
        return base.getLoadsImagesAutomatically();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setBlockNetworkImage(boolean p0) {
        base.setBlockNetworkImage(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getBlockNetworkImage() {
        return base.getBlockNetworkImage();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setBlockNetworkLoads(boolean p0) {
        base.setBlockNetworkLoads(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getBlockNetworkLoads() {
        return base.getBlockNetworkLoads();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setJavaScriptEnabled(boolean p0) {
        base.setJavaScriptEnabled(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAllowUniversalAccessFromFileURLs(boolean p0) {
        base.setAllowUniversalAccessFromFileURLs(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAllowFileAccessFromFileURLs(boolean p0) {
        base.setAllowFileAccessFromFileURLs(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setPluginsEnabled(boolean p0) {
        base.setPluginsEnabled(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setPluginState(android.webkit.WebSettings.PluginState p0) {
        base.setPluginState(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setDatabasePath(java.lang.String p0) {
        base.setDatabasePath(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setGeolocationDatabasePath(java.lang.String p0) {
        base.setGeolocationDatabasePath(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setDatabaseEnabled(boolean p0) {
        base.setDatabaseEnabled(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setDomStorageEnabled(boolean p0) {
        base.setDomStorageEnabled(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getDomStorageEnabled() {
        return base.getDomStorageEnabled();
    }

    @Override
    @SuppressWarnings("deprecation")
    public java.lang.String getDatabasePath() {
        return base.getDatabasePath();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getDatabaseEnabled() {
        return base.getDatabaseEnabled();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setGeolocationEnabled(boolean p0) {
        base.setGeolocationEnabled(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getJavaScriptEnabled() {
        return base.getJavaScriptEnabled();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getAllowUniversalAccessFromFileURLs() {
        return base.getAllowUniversalAccessFromFileURLs();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getAllowFileAccessFromFileURLs() {
        return base.getAllowFileAccessFromFileURLs();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getPluginsEnabled() {
        return base.getPluginsEnabled();
    }

    @Override
    @SuppressWarnings("deprecation")
    public android.webkit.WebSettings.PluginState getPluginState() {
        return base.getPluginState();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setJavaScriptCanOpenWindowsAutomatically(boolean p0) {
        base.setJavaScriptCanOpenWindowsAutomatically(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return base.getJavaScriptCanOpenWindowsAutomatically();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setDefaultTextEncodingName(java.lang.String p0) {
        base.setDefaultTextEncodingName(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public java.lang.String getDefaultTextEncodingName() {
        return base.getDefaultTextEncodingName();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserAgentString(java.lang.String p0) {
        base.setUserAgentString(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public java.lang.String getUserAgentString() {
        return base.getUserAgentString();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setNeedInitialFocus(boolean p0) {
        base.setNeedInitialFocus(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setRenderPriority(android.webkit.WebSettings.RenderPriority p0) {
        base.setRenderPriority(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setCacheMode(int p0) {
        base.setCacheMode(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getCacheMode() {
        return base.getCacheMode();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setMixedContentMode(int p0) {
        base.setMixedContentMode(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getMixedContentMode() {
        return base.getMixedContentMode();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setVideoOverlayForEmbeddedEncryptedVideoEnabled(boolean p0) {
        base.setVideoOverlayForEmbeddedEncryptedVideoEnabled(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getVideoOverlayForEmbeddedEncryptedVideoEnabled() {
        return base.getVideoOverlayForEmbeddedEncryptedVideoEnabled();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOffscreenPreRaster(boolean p0) {
        base.setOffscreenPreRaster(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getOffscreenPreRaster() {
        return base.getOffscreenPreRaster();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setSafeBrowsingEnabled(boolean p0) {
        base.setSafeBrowsingEnabled(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean getSafeBrowsingEnabled() {
        return base.getSafeBrowsingEnabled();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setDisabledActionModeMenuItems(int p0) {
        base.setDisabledActionModeMenuItems(p0);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getDisabledActionModeMenuItems() {
        return base.getDisabledActionModeMenuItems();
    }

}
