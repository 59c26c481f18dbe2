/*
 * Interpolates a PointF along a cubic Bezier curve. The two control points are fixed at
 * construction, and an animator supplies the fraction t along with the start and end points.
 */
package app.barrage;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF startControl;
    private PointF endControl;

    public BezierEvaluator(PointF startControl, PointF endControl) {
        this.startControl = startControl;
        this.endControl = endControl;
    }

    @Override
    public PointF evaluate(float t, PointF s, PointF e) {
        //计算贝塞尔曲线 p(t) = (1-t)^3 * startPoint + 3*(1-t)^2 * t*controlPoint1 + 3*(1-t)*t^2 * controlPoint2 + t^3 * endPoint, 0 <=t<= 1
        float i = 1 - t;
        PointF point = new PointF();
        // Example: at t = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125, so x is that
        // weighted mix of the start, both controls and the end.
        point.x = i * i * i * (s.x) + 3 * i * i * t * (startControl.x) + 3 * i * t * t * (endControl.x) + t * t * t * (e.x);
        point.y = i * i * i * (s.y) + 3 * i * i * t * (startControl.y) + 3 * i * t * t * (endControl.y) + t * t * t * (e.y);
        return point;
    }
}
