package com.tencent.rtmp.liteavsdk;

public final class R {
  private R() {}

  public static final class id {
    public static final int fill = 2131296754;    public static final int none = 2131297645;
    private id(){}
  }

  public static final class string {
    public static final int N_A = 2131820544;    public static final int TrackType_audio = 2131820546;    public static final int TrackType_metadata = 2131820547;    public static final int TrackType_subtitle = 2131820548;    public static final int TrackType_timedtext = 2131820549;    public static final int TrackType_unknown = 2131820550;    public static final int TrackType_video = 2131820551;    public static final int VideoView_ar_16_9_fit_parent = 2131820552;    public static final int VideoView_ar_4_3_fit_parent = 2131820553;    public static final int VideoView_ar_aspect_fill_parent = 2131820554;    public static final int VideoView_ar_aspect_fit_parent = 2131820555;    public static final int VideoView_ar_aspect_wrap_content = 2131820556;    public static final int VideoView_ar_match_parent = 2131820557;    public static final int VideoView_error_button = 2131820558;    public static final int VideoView_error_text_invalid_progressive_playback = 2131820559;    public static final int VideoView_error_text_unknown = 2131820560;    public static final int VideoView_player_AndroidMediaPlayer = 2131820561;    public static final int VideoView_player_IjkExoMediaPlayer = 2131820562;    public static final int VideoView_player_IjkMediaPlayer = 2131820563;    public static final int VideoView_player_none = 2131820564;    public static final int VideoView_render_none = 2131820565;    public static final int VideoView_render_surface_view = 2131820566;    public static final int VideoView_render_texture_view = 2131820567;    public static final int a_cache = 2131820568;    public static final int app_name = 2131820759;
    public static final int bit_rate = 2131820853;    public static final int close = 2131820973;    public static final int exit = 2131821350;
    public static final int fps = 2131821410;
    public static final int ijkplayer_dummy = 2131821540;    public static final int load_cost = 2131821623;    public static final int media_information = 2131821673;    public static final int mi__selected_audio_track = 2131821680;    public static final int mi__selected_subtitle_track = 2131821681;    public static final int mi__selected_video_track = 2131821682;
    public static final int mi_bit_rate = 2131821683;
    public static final int mi_channels = 2131821684;    public static final int mi_codec = 2131821685;    public static final int mi_frame_rate = 2131821686;
    public static final int mi_language = 2131821687;
    public static final int mi_length = 2131821688;
    public static final int mi_media = 2131821689;
    public static final int mi_pixel_format = 2131821690;    public static final int mi_player = 2131821691;
    public static final int mi_profile_level = 2131821692;
    public static final int mi_resolution = 2131821693;    public static final int mi_sample_rate = 2131821694;
    public static final int mi_stream_fmt1 = 2131821695;
    public static final int mi_type = 2131821696;    public static final int recent = 2131822371;
    public static final int sample = 2131822478;
    public static final int seek_cost = 2131822524;
    public static final int seek_load_cost = 2131822525;    public static final int settings = 2131822566;    public static final int show_info = 2131822595;
    public static final int tcp_speed = 2131822763;
    public static final int toggle_player = 2131822830;
    public static final int toggle_ratio = 2131822831;
    public static final int toggle_render = 2131822832;    public static final int tracks = 2131822839;
    public static final int v_cache = 2131822956;    public static final int vdec = 2131822959;
    private string(){}
  }
}
