package app.convert;

import com.netease.next.tvgame.dualcommon.OrderInfo;
import com.netease.next.tvgame.dualcommon.UserInfo;
import com.netease.next.tvgame.proto.MpayProtos;

public class DualInfoToProto {
    /**
     * Null input gives null.
     */
    public static MpayProtos.UserInfo userInfoToProto(UserInfo userInfo){
        return userInfo == null ? null : MpayProtos.UserInfo.newBuilder()
                .setUid(userInfo.uid)
                .setDevId(userInfo.devId)
                .setToken(userInfo.token)
                .setType(userInfo.type)
                .setOriginGuestUid(userInfo.originGuestUid)
                .build();
    }

    /**
     * orderName travels in errMsg and orderUrl in price; ProtoToDualInfo reads the same fields
     * back, so change both mappings together.
     */
    public static MpayProtos.OrderInfo orderInfoToProto(OrderInfo oInfo){
        return oInfo == null ? null : MpayProtos.OrderInfo.newBuilder()
                .setSuccess(oInfo.valid)
                .setErrMsg(oInfo.orderName)
                .setOrderId(oInfo.orderId)
                .setPrice(oInfo.orderUrl)
                .build();
    }
}
