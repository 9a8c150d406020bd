/*
 * Two public string fields, type and message, both null until assigned.
 */
package unnamed;

/**
 * 配置请求失败时上报的信息
 */
public class ErrorReport {
    public String type;
    public String message;
}
