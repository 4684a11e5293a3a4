/*
 * Binds each unit row of a conversion group to an editable value field and reports edits to the
 * owner through OnValueChangedListener. Each bind swaps out the row's TextWatcher, which is kept
 * in the field's tag, so a recycled field never reports for an old position.
 */
package com.torvara.zhizhu.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvara.zhizhu.BaseAdapter;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.bean.ConvertEntity;
import com.torvara.zhizhu.databinding.ActivityConvertBarItemBinding;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * Rows of one conversion group. focusPosition is the row index to focus, or null for none.
 */
public class ConvertBarRecyclerAdapter extends BaseAdapter<ConvertEntity.ConvertChild, ActivityConvertBarItemBinding> {
    private OnValueChangedListener listener;
    private Integer focusPosition;

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public ConvertBarRecyclerAdapter(List<ConvertEntity.ConvertChild> data, Integer position) {
        super(R.layout.activity_convert_bar_item, data);
        this.focusPosition = position;
    }

    @Override
    protected void item(ActivityConvertBarItemBinding binding, ConvertEntity.ConvertChild bean, int position) {
        binding.name.setText(bean.getName());
        binding.unite.setText(" / " + bean.getUnit());
        // A recycled row first drops the watcher and the text of its previous position.
        binding.value.removeTextChangedListener((TextWatcher) binding.value.getTag());
        binding.value.setText("");
        // A zero value leaves the field empty, as the layout has it.
        if (bean.getValue() != 0.0) {
            // toPlainString avoids exponent form, and a zero fraction is cut off: 2.0 shows as 2,
            // while 2.5 stays 2.5.
            BigDecimal value = new BigDecimal(bean.getValue() + "");
            String text = value.toPlainString();
            double num = Double.parseDouble(text.substring(text.indexOf(".") + 1));
            if (num == 0) {
                binding.value.setText(text.substring(0, text.indexOf(".")));
            } else {
                binding.value.setText(text);
            }
        }
        // The null test comes first because comparing a null Integer with an int would throw.
        if (focusPosition != null && focusPosition == position) {
            binding.value.requestFocus();
        }
        // The watcher is added only after the text is set above, so filling the field during a
        // bind fires no callback.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is no number yet: the rows stay as they are.
                if (s.toString().equals(".")) {
                    return;
                }
                // Empty or zero input reports 0.0. Otherwise, each row whose unit equals this
                // row's unit gets a call with the typed value divided by its factor, always with
                // this row's position: typing 100 where the factor is 1000 reports 0.1. The
                // listener must be set before the user edits, since it is called without a null
                // check.
                if (s.toString().isEmpty() || Double.parseDouble(s.toString()) == 0) {
                    listener.onValueChanged(position, 0.0);
                } else {
                    getData().forEach(child -> {
                        if (Objects.equals(child.getUnit(), bean.getUnit())) {
                            double d = Double.parseDouble(s.toString());
                            listener.onValueChanged(position, d / child.getFactor());
                        }
                    });
                }
            }
        };
        binding.value.addTextChangedListener(watcher);
        binding.value.setTag(watcher);
    }

    public interface OnValueChangedListener {
        void onValueChanged(int position, double value);
    }
}
