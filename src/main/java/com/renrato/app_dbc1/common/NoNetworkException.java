package com.renrato.app_dbc1.common;

/**
 * 没有网络异常
 */
public final class NoNetworkException extends RuntimeException {
}
