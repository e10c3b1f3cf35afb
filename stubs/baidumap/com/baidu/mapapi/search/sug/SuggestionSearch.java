// Stands in for the Baidu map SDK: place suggestions, answered from the stand-in server's region tree (regions whose
// name holds the keyword; those in the option's city first). Nothing found, or no server: an empty result.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RegionIndex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {}

    public static SuggestionSearch newInstance() { return new SuggestionSearch(); }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) { this.listener = listener; }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option.keyword.isEmpty()) return false;
        RegionIndex.IO.execute(() -> {
            List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<>(), other = new ArrayList<>();
            try {
                for (RegionIndex.Region r : RegionIndex.regions()) {
                    if (!r.name.contains(option.keyword)) continue;
                    SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
                    s.key = r.name;
                    s.address = r.path;
                    s.city = option.city;
                    s.pt = new LatLng(r.lat, r.lng);
                    (!option.city.isEmpty() && r.path.contains(option.city) ? inCity : other).add(s);
                }
            } catch (IOException e) {
                other.clear();
            }
            inCity.addAll(other);
            SuggestionResult result = new SuggestionResult(inCity);
            RegionIndex.MAIN.post(() -> {
                if (!destroyed && listener != null) listener.onGetSuggestionResult(result);
            });
        });
        return true;
    }

    public void destroy() { destroyed = true; }
}
