package com.torvara.zhizhu.activities;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.torvara.zhizhu.BaseActivity;
import com.torvara.zhizhu.R;
import com.torvara.zhizhu.adapter.ConvertBarRecyclerAdapter;
import com.torvara.zhizhu.bean.ConvertEntity;
import com.torvara.zhizhu.databinding.ActivityConvertBinding;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

/**
 * One converter category, read from the "bean" extra. Typing into a row fills every other row.
 */
public class ConvertActivity extends BaseActivity<ActivityConvertBinding> {
    private ConvertEntity bean;

    @Override
    protected boolean black() {
        return true;
    }

    @Override
    protected boolean setStateBar() {
        return true;
    }

    @Override
    protected void init() {
        bean = new Gson().fromJson(getIntent().getStringExtra("bean"), ConvertEntity.class);
        binding.navigation.addDefaultLeftBack(R.drawable.default_back);
        binding.navigation.setTitle(bean.getText());
        binding.navigation.leftImg.setOnClickListener(v -> finish());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        ConvertBarRecyclerAdapter adapter = new ConvertBarRecyclerAdapter(bean.getChildren(), null);
        // value is the amount in the base unit, 0 to clear. Only the other rows are redrawn, so the
        // row typed in keeps its text, its cursor and the focus. Rounding to 15 digits drops the
        // noise of the division and product, so a row drawn again shows 40 and not 39.99999999999999.
        adapter.setOnValueChangedListener((row, value) -> {
            List<ConvertEntity.ConvertChild> children = bean.getChildren();
            for (int i = 0; i < children.size(); i++) {
                children.get(i).setValue(new BigDecimal(value * children.get(i).getFactor()).round(new MathContext(15)).doubleValue());
                if (i != row) {
                    adapter.notifyItemChanged(i);
                }
            }
        });
        binding.recycler.setAdapter(adapter);
    }
}
