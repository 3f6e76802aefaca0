package cn.dalvotor.commonsdk.entry;

/**
 * A channel's answer to an order request.
 */
public class ResultInfo {
}
