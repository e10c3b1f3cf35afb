// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: one or two linked wheels of options.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Only two linked wheels exist in this stub, with setPicker taking one or two lists;
 * Android-PickerView's OptionsPickerView also offers a third linked wheel and a three-list
 * setPicker.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = wheel(null);
        wheel2 = wheel(null);
        wheel2.setVisibility(android.view.View.GONE);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(newVal));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        wheel1.setItems(texts(options1Items));
        wheel1.setValue(0);
        wheel2.setVisibility(options2Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        fillSecond(0);
    }

    private void fillSecond(int option1) {
        if (options2Items == null) return;
        wheel2.setItems(option1 < options2Items.size() ? texts(options2Items.get(option1)) : new String[0]);
        wheel2.setValue(0);
    }

    private String[] texts(List<T> items) {
        String[] texts = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener == null || options1Items == null || options1Items.isEmpty()) return;
        int option2 = options2Items == null ? 0 : wheel2.getValue();
        // The third index is always 0 here, while the library reports the third wheel's position.
        options.optionsSelectListener.onOptionsSelect(wheel1.getValue(), option2, 0, submitView);
    }
}
