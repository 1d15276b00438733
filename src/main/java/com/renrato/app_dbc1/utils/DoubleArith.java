package com.renrato.app_dbc1.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点数运算: each double goes through its shortest decimal text (Double.toString), so
 * 0.3 - 0.1 gives 0.2 and not 0.19999999999999998.
 */
public class DoubleArith {

    /**
     * Digits kept after the point by {@link #div(double, double)}.
     */
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 精确的减法运算 v1 - v2
     */
    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    /**
     * 精确的乘法运算 v1 × v2
     */
    public static double mul(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    /**
     * 除法运算 v1 ÷ v2, rounded half up to 10 digits after the point (30 ÷ 100 gives 0.3).
     * Dividing by 0 throws ArithmeticException.
     */
    public static double div(double v1, double v2) {
        return decimal(v1).divide(decimal(v2), DEF_DIV_SCALE, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    private static BigDecimal decimal(double v) {
        return new BigDecimal(Double.toString(v));
    }
}
