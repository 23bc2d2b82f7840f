/*
 * Copies user and order records field by field into their protobuf message forms. ProtoToDualInfo
 * reads the same fields back, so the two classes must change together.
 */
package app.convert;

import com.netease.next.tvgame.dualcommon.OrderInfo;
import com.netease.next.tvgame.dualcommon.UserInfo;
import com.netease.next.tvgame.proto.MpayProtos;

public class DualInfoToProto {
    /**
     * A null record yields null rather than an empty message, and ProtoToDualInfo turns a null
     * message back into null.
     */
    public static MpayProtos.UserInfo userInfoToProto(UserInfo userInfo){
        if (userInfo == null) {
            return null;
        }
        MpayProtos.UserInfo.Builder builder = MpayProtos.UserInfo.newBuilder()
                .setUid(userInfo.uid)
                .setDevId(userInfo.devId)
                .setToken(userInfo.token)
                .setType(userInfo.type);
        // Only a user who bound a guest account has a guest uid; the builder takes no null.
        if (userInfo.originGuestUid != null) {
            builder.setOriginGuestUid(userInfo.originGuestUid);
        }
        return builder.build();
    }

    /**
     * The fields do not pair up by name: valid goes to success, orderName to errMsg and orderUrl
     * to price. ProtoToDualInfo reverses exactly this pairing.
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
