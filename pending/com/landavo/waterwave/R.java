package com.landavo.waterwave;

public final class R {
  private R() {}

  public static final class attr {
    public static int animatorEnable = 2130968636;

    public static int behideColor = 2130968708;

    public static int borderColor = 2130968710;

    public static int borderWidthSize = 2130968714;

    public static int frontColor = 2130969146;

    public static int max = 2130969438;

    public static int progress = 2130969585;

    public static int shapePadding = 2130969651;

    public static int shapeType = 2130969652;

    public static int strong = 2130969739;

    public static int textColor = 2130969836;

    public static int textHidden = 2130969841;

    private attr() {}
  }

  public static final class id {
    public static int circle = 2131362006;

    public static int diamond = 2131362060;

    public static int glass = 2131362162;

    public static int heart = 2131362175;

    public static int rectangle = 2131362640;

    public static int square = 2131362899;

    public static int star = 2131362904;

    public static int triangle = 2131363008;

    public static int water_drop = 2131363348;

    private id() {}
  }

  public static final class styleable {
    public static int CircularWaterWaveView_animatorEnable;

    public static int CircularWaterWaveView_behideColor = 1;

    public static int CircularWaterWaveView_borderColor = 2;

    public static int CircularWaterWaveView_borderWidthSize = 3;

    public static int CircularWaterWaveView_frontColor = 4;

    public static int CircularWaterWaveView_max = 5;

    public static int CircularWaterWaveView_progress = 6;

    public static int CircularWaterWaveView_shapePadding = 7;

    public static int CircularWaterWaveView_shapeType = 8;

    public static int CircularWaterWaveView_strong = 9;

    public static int CircularWaterWaveView_textColor = 10;

    public static int CircularWaterWaveView_textHidden = 11;

    public static int[] CircularWaterWaveView = {2130968636, 2130968708, 2130968710, 2130968714, 2130969146,
        2130969438, 2130969585, 2130969651, 2130969652, 2130969739, 2130969836, 2130969841};

    private styleable() {}
  }
}
