/*
 * Rebuilds user and order records from their protobuf messages, the inverse of DualInfoToProto:
 * errMsg fills orderName, price fills orderUrl and success fills valid. A null message gives a
 * null record.
 */
package app.convert;

import com.netease.next.tvgame.dualcommon.OrderInfo;
import com.netease.next.tvgame.dualcommon.UserInfo;
import com.netease.next.tvgame.proto.MpayProtos;

public class ProtoToDualInfo {

    public static UserInfo protoToUserInfo(MpayProtos.UserInfo uipb){
        UserInfo userInfo = null;
        if(uipb != null) {
            userInfo = new UserInfo();
            userInfo.uid = uipb.getUid();
            userInfo.token = uipb.getToken();
            userInfo.devId = uipb.getDevId();
            // A message sent without a guest uid yields the proto field's default value here, not
            // the null that DualInfoToProto skipped setting.
            userInfo.originGuestUid = uipb.getOriginGuestUid();
            userInfo.type = uipb.getType();
        }
        return userInfo;
    }

    public static OrderInfo protoToOrderInfo(MpayProtos.OrderInfo oipb){
        OrderInfo orderInfo = null;
        if(oipb != null ){
            orderInfo = new OrderInfo();
            orderInfo.orderName = oipb.getErrMsg();
            orderInfo.orderId = oipb.getOrderId();
            orderInfo.orderUrl = oipb.getPrice();
            orderInfo.valid = oipb.getSuccess();
        }
        return orderInfo;
    }
}
