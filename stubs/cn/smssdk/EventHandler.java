// Stand-in for the MobTech SMS SDK (cn.smssdk): the handler that receives each SMS event's result.
package cn.smssdk;

public class EventHandler {

    // event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR
    public void afterEvent(int event, int result, Object data) {
    }
}
