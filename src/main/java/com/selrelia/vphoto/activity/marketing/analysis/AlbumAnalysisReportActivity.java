/*
 * Declares an empty public class with no fields, methods or behaviour of its own.
 */
package com.selrelia.vphoto.activity.marketing.analysis;

public class AlbumAnalysisReportActivity {
}
