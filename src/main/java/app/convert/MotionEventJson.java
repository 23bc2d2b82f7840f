/*
 * Serializes a touch event to a JSON string and builds a new touch event back from such a string.
 * toJson writes the action, the pointer count and ids, per-pointer properties, and a nine-value
 * coordinate array for each pointer; each of those values is multiplied by SCALE_FACTOR and cut to
 * an int. fromJson reads the same keys, divides those values back, and multiplies x and y by the
 * caller's factors. It takes the times, device and source from its arguments. The index order
 * inside each coordinate array is the contract between the two methods.
 */
package app.convert;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotionEventJson {
    /**
     * Keeps two decimal places: x=123.456 becomes 12345 in the JSON and 123.45 after reading back.
     */
    private static final int SCALE_FACTOR = 100;
    @SuppressLint("NewApi")
    public static String toJson(MotionEvent ev) throws JSONException {

        JSONObject json = new JSONObject();
        // getAction keeps the pointer index bits, so a secondary pointer's down or up survives the
        // round trip.
        json.put("action", ev.getAction());

        // 多点触控
        int pointCount = ev.getPointerCount();
        json.put("pointerCount", pointCount);
        JSONArray ids = new JSONArray();
        for(int i=0; i<pointCount; i++)
        {
            // 加入i点id
            ids.put(i,ev.getPointerId(i));
        }
        json.put("pointerIds",ids);
        // 加入i点位置
        MotionEvent.PointerCoords coords[] = new MotionEvent.PointerCoords[pointCount];
        JSONArray points = new JSONArray();
        for(int i=0; i<pointCount; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            ev.getPointerCoords(i, coords[i]);
            if(coords[i] == null)
                break;
            JSONArray point = new JSONArray();
            // 坐标按比例先转化为整数
            point.put(0, (int)(coords[i].x*SCALE_FACTOR));
            point.put(1, (int)(coords[i].y*SCALE_FACTOR));
            point.put(2, (int)(coords[i].pressure*SCALE_FACTOR));
            point.put(3, (int)(coords[i].size*SCALE_FACTOR));
            point.put(4, (int)(coords[i].orientation*SCALE_FACTOR));
            point.put(5, (int)(coords[i].toolMajor*SCALE_FACTOR));
            point.put(6, (int)(coords[i].toolMinor*SCALE_FACTOR));
            point.put(7, (int)(coords[i].touchMajor*SCALE_FACTOR));
            point.put(8, (int)(coords[i].touchMinor*SCALE_FACTOR));

            points.put(i,point);
        }
        //获取每个点的属性，也就是id和toolType
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[pointCount];
        JSONArray properties = new JSONArray();
        for (int i = 0; i < pp.length; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            ev.getPointerProperties(i, pp[i]);
            if(pp[i] == null)
                break;
            JSONArray point = new JSONArray();
            point.put(0, pp[i].id);
            point.put(1, pp[i].toolType);

            properties.put(i,point);
        }
        json.put("pointerProperties",properties);

        json.put("buttonState", ev.getButtonState());

        // 每个点的坐标
        json.put("pointerCoords",points);
        // 元状态键
        json.put("metaState", ev.getMetaState());
        //表示了点击操作的像素的精度大小
        json.put("xPrecision", ev.getXPrecision());
        json.put("yPrecision", ev.getYPrecision());

        json.put("edgeFlags", ev.getEdgeFlags());
        json.put("flags", ev.getFlags());
        return json.toString();
    }

    @SuppressLint({"Recycle", "NewApi"})
    public static MotionEvent fromJson(String jsnStr, long downTime, long eventTime, int deviceId, int source, float xFactor, float yFactor){
        try {
            JSONObject json = new JSONObject(jsnStr);
            int action = (Integer) json.get("action");

            int pointCount = (Integer) json.get("pointerCount");
            JSONArray idArray = json.getJSONArray("pointerIds");
            int[] ids = new int[idArray.length()];
            for(int i=0; i<idArray.length(); i++)
            {
                ids[i] = idArray.getInt(i);
            }
            JSONArray propertyArray = json.getJSONArray("pointerProperties");
            JSONArray coordArray = json.getJSONArray("pointerCoords");
            // A count below one, or larger than either array, returns null before any entry is
            // read, so MotionEvent.obtain never receives fewer entries than pointCount.
            if (pointCount < 1 || pointCount > propertyArray.length() || pointCount > coordArray.length()) {
                return null;
            }
            MotionEvent.PointerProperties ps[] = new MotionEvent.PointerProperties[pointCount];
            for (int i = 0; i < pointCount; i++) {
                JSONArray entry = propertyArray.getJSONArray(i);
                ps[i] = new MotionEvent.PointerProperties();
                // Pointer ids for the new event come from pointerProperties, not from the separate
                // pointerIds array.
                ps[i].id = (Integer) entry.get(0);
                ps[i].toolType = (Integer) entry.get(1);
            }
            int buttonState = (Integer) json.get("buttonState");
            MotionEvent.PointerCoords coords[] = new MotionEvent.PointerCoords[pointCount];
            for (int i = 0; i < pointCount; i++) {
                JSONArray entry = coordArray.getJSONArray(i);
                coords[i] = new MotionEvent.PointerCoords();
                // Example: a stored x of 12345 with xFactor 2 becomes 12345/100*2 = 246.9. Only x
                // and y are scaled by the factors.
                coords[i].x = (float)entry.getDouble(0)/SCALE_FACTOR*xFactor;
                coords[i].y = (float)entry.getDouble(1)/SCALE_FACTOR*yFactor;
                coords[i].pressure = (float)entry.getDouble(2)/SCALE_FACTOR;
                coords[i].size = (float)entry.getDouble(3)/SCALE_FACTOR;
                coords[i].orientation = (float)entry.getDouble(4)/SCALE_FACTOR;
                coords[i].toolMajor = (float)entry.getDouble(5)/SCALE_FACTOR;
                coords[i].toolMinor = (float)entry.getDouble(6)/SCALE_FACTOR;
                coords[i].touchMajor = (float)entry.getDouble(7)/SCALE_FACTOR;
                coords[i].touchMinor = (float)entry.getDouble(8)/SCALE_FACTOR;
            }
            int metaState = json.getInt("metaState");

            // The precision values were stored as plain doubles, so they are read back without
            // dividing by SCALE_FACTOR.
            float xPrecision = (float)json.getDouble("xPrecision");
            float yPrecision = (float)json.getDouble("yPrecision");

            int edgeFlags = json.getInt("edgeFlags");
            int flags = json.getInt("flags");


            // The event comes from MotionEvent.obtain, so the caller owns it and should recycle it
            // when done; the Recycle lint is suppressed for that reason.
            return MotionEvent.obtain(downTime
                    ,eventTime,action,pointCount,ps,coords,metaState,buttonState
                    ,xPrecision,yPrecision,deviceId,edgeFlags,source,flags);
        } catch (JSONException e) {
            // A JSON error is printed and ends in null, the same result as an invalid pointer
            // count, so callers must check for null.
            e.printStackTrace();
        }
        return null;
    }

}
