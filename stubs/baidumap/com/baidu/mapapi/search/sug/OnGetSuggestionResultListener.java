// Stands in for the Baidu map SDK: receives suggestion results (on the main thread).
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
