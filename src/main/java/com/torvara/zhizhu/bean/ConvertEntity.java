package com.torvara.zhizhu.bean;

import java.util.List;

/**
 * One converter category: its text and its units. Travels to ConvertActivity as Gson JSON.
 */
public class ConvertEntity {
    private final String text;
    private final List<ConvertChild> children;

    public ConvertEntity(String text, List<ConvertChild> children) {
        this.text = text;
        this.children = children;
    }

    public String getText() {
        return text;
    }

    public List<ConvertChild> getChildren() {
        return children;
    }

    /**
     * A unit: factor is how many of it make one base unit (the unit whose factor is 1). value is
     * the amount shown in its row, 0 for none.
     */
    public static class ConvertChild {
        private final String name;
        private final String unit;
        private final double factor;
        private double value;

        public ConvertChild(String name, String unit, double factor) {
            this.name = name;
            this.unit = unit;
            this.factor = factor;
        }

        public String getName() {
            return name;
        }

        public String getUnit() {
            return unit;
        }

        public double getFactor() {
            return factor;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
