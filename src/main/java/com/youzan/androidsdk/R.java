package com.youzan.androidsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int yzappsdk_url=0x7f010182;
        public static final int zanim_mask=0x7f010170;
        public static final int zanim_riv_border_color=0x7f01016a;
        public static final int zanim_riv_border_width=0x7f010169;
        public static final int zanim_riv_corner_radius=0x7f010164;
        public static final int zanim_riv_corner_radius_bottom_left=0x7f010167;
        public static final int zanim_riv_corner_radius_bottom_right=0x7f010168;
        public static final int zanim_riv_corner_radius_top_left=0x7f010165;
        public static final int zanim_riv_corner_radius_top_right=0x7f010166;
        public static final int zanim_riv_mutate_background=0x7f01016b;
        public static final int zanim_riv_oval=0x7f01016c;
        public static final int zanim_riv_tile_mode=0x7f01016d;
        public static final int zanim_riv_tile_mode_x=0x7f01016e;
        public static final int zanim_riv_tile_mode_y=0x7f01016f;
        public static final int zanim_sendButtonTheme=0x7f010032;
    }
    public static final class color {
        public static final int zanim_dot_green=0x7f0b0065;
        public static final int zanim_dot_grey=0x7f0b0066;
        public static final int zanim_dot_yellow=0x7f0b0067;
        public static final int zanim_grey_background=0x7f0b0068;
        public static final int zanim_input_toolbox_tip_color=0x7f0b0069;
        public static final int zanim_label_miniapp=0x7f0b006a;
        public static final int zanim_label_official_account=0x7f0b006b;
        public static final int zanim_label_wsc=0x7f0b006c;
        public static final int zanim_label_wsc_text=0x7f0b006d;
        public static final int zanim_line=0x7f0b006e;
        public static final int zanim_list_error_tip_color=0x7f0b006f;
        public static final int zanim_primaryColor=0x7f0b0070;
        public static final int zanim_red=0x7f0b0071;
        public static final int zanim_tip_color=0x7f0b0072;
        public static final int zanim_view_action_red=0x7f0b0073;
        public static final int zanim_waiting_queue_title=0x7f0b0074;
    }
    public static final class dimen {
        public static final int zanim_image_view_size=0x7f080086;
        public static final int zanim_input_toolbox_icon_size=0x7f080087;
        public static final int zanim_input_toolbox_margin=0x7f080088;
        public static final int zanim_message_avatar_size=0x7f080089;
        public static final int zanim_message_goods_text_size=0x7f08008a;
        public static final int zanim_message_image_gap=0x7f08008b;
        public static final int zanim_message_progressbar_size=0x7f08008c;
        public static final int zanim_message_text_size=0x7f08008d;
        public static final int zanim_talk_release_threshold=0x7f08008e;
        public static final int zanim_voice_duration_max=0x7f08008f;
    }
    public static final class id {
        public static final int clamp=0x7f0c005a;
        public static final int mirror=0x7f0c005b;
        public static final int repeat=0x7f0c005c;
        public static final int zanim_action_copy=0x7f0c0011;
    }
    public static final class string {
        public static final int app_name=0x7f070044;
        public static final int yzappsdk_save_image=0x7f07005c;
        public static final int yzappsdk_save_image_failed=0x7f07005d;
        public static final int yzappsdk_save_image_succeed=0x7f07005e;
        public static final int zanim_accept_max=0x7f07005f;
        public static final int zanim_accept_waiting_in_queue=0x7f070060;
        public static final int zanim_accepting=0x7f070061;
        public static final int zanim_album=0x7f070062;
        public static final int zanim_alert_in_queue=0x7f070063;
        public static final int zanim_alert_offline=0x7f070064;
        public static final int zanim_allow=0x7f070065;
        public static final int zanim_auto_reply=0x7f070066;
        public static final int zanim_batch_kick_customer_title=0x7f070067;
        public static final int zanim_busy_reception=0x7f070068;
        public static final int zanim_cancel=0x7f070069;
        public static final int zanim_cannot_read_external_storage_check_settings=0x7f07006a;
        public static final int zanim_choose_picture=0x7f07006b;
        public static final int zanim_complete=0x7f07006c;
        public static final int zanim_confirm=0x7f07006d;
        public static final int zanim_consultation_timeout=0x7f07006e;
        public static final int zanim_copy=0x7f07006f;
        public static final int zanim_copy_successfully=0x7f070070;
        public static final int zanim_costomer_wating_dlailog_message=0x7f070071;
        public static final int zanim_create=0x7f070072;
        public static final int zanim_delete=0x7f070073;
        public static final int zanim_delete_conversation=0x7f070074;
        public static final int zanim_deny=0x7f070075;
        public static final int zanim_edit_quick_reply=0x7f070076;
        public static final int zanim_err_no_customer=0x7f070077;
        public static final int zanim_err_stop_reception=0x7f070078;
        public static final int zanim_first_welcome_sentence=0x7f070079;
        public static final int zanim_has_selected=0x7f07007a;
        public static final int zanim_hold_to_talk=0x7f07007b;
        public static final int zanim_hosting_reply=0x7f07007c;
        public static final int zanim_i_know=0x7f07007d;
        public static final int zanim_im_net_err=0x7f07007e;
        public static final int zanim_im_settings_auto_reception_num=0x7f07007f;
        public static final int zanim_im_settings_new_message=0x7f070080;
        public static final int zanim_im_settings_new_message_tip=0x7f070081;
        public static final int zanim_im_settings_noitification=0x7f070082;
        public static final int zanim_im_settings_show_wechat_auto_message=0x7f070083;
        public static final int zanim_im_settings_show_wechat_customer_operation=0x7f070084;
        public static final int zanim_im_settings_title=0x7f070085;
        public static final int zanim_im_settings_wechat_customer_tip=0x7f070086;
        public static final int zanim_image_save_failed=0x7f070087;
        public static final int zanim_image_save_successfully=0x7f070088;
        public static final int zanim_kick_customer=0x7f070089;
        public static final int zanim_linear_layout_manager=0x7f07008a;
        public static final int zanim_mark_all_read=0x7f07008b;
        public static final int zanim_message_expired=0x7f07008c;
        public static final int zanim_message_num=0x7f07008d;
        public static final int zanim_miniprogram_alert_message=0x7f07008e;
        public static final int zanim_miniprogram_alert_title=0x7f07008f;
        public static final int zanim_miniprogram_link_goods=0x7f070090;
        public static final int zanim_miniprogram_link_trade=0x7f070091;
        public static final int zanim_miniprogram_order_info=0x7f070092;
        public static final int zanim_miniprogram_source_goods=0x7f070093;
        public static final int zanim_miniprogram_source_shop=0x7f070094;
        public static final int zanim_miniprogram_source_trade=0x7f070095;
        public static final int zanim_mobile_notice_setting_title=0x7f070096;
        public static final int zanim_move_up_to_cancel_send=0x7f070097;
        public static final int zanim_network_error_please_check=0x7f070098;
        public static final int zanim_next_receiver=0x7f070099;
        public static final int zanim_normal_reception=0x7f07009a;
        public static final int zanim_off_work_reply=0x7f07009b;
        public static final int zanim_ok=0x7f07009c;
        public static final int zanim_online_status_hold=0x7f07009d;
        public static final int zanim_online_status_online=0x7f07009e;
        public static final int zanim_online_status_rest=0x7f07009f;
        public static final int zanim_open_camera_app_failed=0x7f0700a0;
        public static final int zanim_open_mic_failed=0x7f0700a1;
        public static final int zanim_pc_login_info=0x7f0700a2;
        public static final int zanim_pc_login_mobile_notification=0x7f0700a3;
        public static final int zanim_price_format=0x7f0700a4;
        public static final int zanim_quick_reply=0x7f0700a5;
        public static final int zanim_quick_reply_reach_limit=0x7f0700a6;
        public static final int zanim_rationale_camera_for_pick_picture=0x7f0700a7;
        public static final int zanim_rationale_read_ex_storage_for_pick_picture=0x7f0700a8;
        public static final int zanim_rationale_record_audio=0x7f0700a9;
        public static final int zanim_rationale_write_ex_storage_for_pick_picture=0x7f0700aa;
        public static final int zanim_recept=0x7f0700ab;
        public static final int zanim_recepted_by_others=0x7f0700ac;
        public static final int zanim_reception_waiting_num=0x7f0700ad;
        public static final int zanim_reception_waiting_num_normal=0x7f0700ae;
        public static final int zanim_release_to_cancel_send=0x7f0700af;
        public static final int zanim_save_image=0x7f0700b0;
        public static final int zanim_scan_to_view_goods=0x7f0700b1;
        public static final int zanim_scan_to_view_shop=0x7f0700b2;
        public static final int zanim_search_quick_reply=0x7f0700b3;
        public static final int zanim_searchbox_hint=0x7f0700b4;
        public static final int zanim_select_all=0x7f0700b5;
        public static final int zanim_select_transfer_customer=0x7f0700b6;
        public static final int zanim_send=0x7f0700b7;
        public static final int zanim_send_fail=0x7f0700b8;
        public static final int zanim_send_goods=0x7f0700b9;
        public static final int zanim_send_to_customer_title=0x7f0700ba;
        public static final int zanim_send_tocustomer_inactive_err=0x7f0700bb;
        public static final int zanim_send_tocustomer_succ=0x7f0700bc;
        public static final int zanim_sending=0x7f0700bd;
        public static final int zanim_session_expired=0x7f0700be;
        public static final int zanim_set_offline_dialog_message=0x7f0700bf;
        public static final int zanim_set_offline_dialog_negative=0x7f0700c0;
        public static final int zanim_set_offline_dialog_positive=0x7f0700c1;
        public static final int zanim_set_offline_dialog_title=0x7f0700c2;
        public static final int zanim_setting_menu_batch_end_conversation=0x7f0700c3;
        public static final int zanim_setting_menu_set_max_reception=0x7f0700c4;
        public static final int zanim_setting_reception_set_max=0x7f0700c5;
        public static final int zanim_share_goods=0x7f0700c6;
        public static final int zanim_source_other=0x7f0700c7;
        public static final int zanim_take_photos=0x7f0700c8;
        public static final int zanim_talk_is_too_short=0x7f0700c9;
        public static final int zanim_tip=0x7f0700ca;
        public static final int zanim_transfer_customer=0x7f0700cb;
        public static final int zanim_transfer_customer_search_hint=0x7f0700cc;
        public static final int zanim_unknown_message_type=0x7f0700cd;
        public static final int zanim_waiting_reply=0x7f0700ce;
        public static final int zanim_weapp_qr_page_url=0x7f0700cf;
        public static final int zanim_weapp_source_from_spotlight_source_goods=0x7f0700d0;
        public static final int zanim_weapp_source_from_spotlight_source_shop=0x7f0700d1;
        public static final int zanim_weapp_source_from_spotlight_source_trade=0x7f0700d2;
        public static final int zanim_weapp_source_from_yz_weapp_source_goods=0x7f0700d3;
        public static final int zanim_weapp_source_from_yz_weapp_source_shop=0x7f0700d4;
        public static final int zanim_weapp_source_from_yz_weapp_source_trade=0x7f0700d5;
        public static final int zanim_wechat_miniprogram=0x7f0700d6;
        public static final int zanim_welcome_reply=0x7f0700d7;
        public static final int zanim_your_device_do_not_have_camera=0x7f0700d8;
    }
    public static final class style {
        public static final int zanim_horizontalLine=0x7f09017b;
    }
    public static final class xml {
        public static final int zanim_file_paths=0x7f060003;
    }
    public static final class styleable {
        public static final int[] ZanIM_RoundedImageView = {
            0x0101011d, 0x7f010164, 0x7f010165, 0x7f010166,
            0x7f010167, 0x7f010168, 0x7f010169, 0x7f01016a,
            0x7f01016b, 0x7f01016c, 0x7f01016d, 0x7f01016e,
            0x7f01016f
        };
        public static final int ZanIM_RoundedImageView_android_scaleType = 0;
        public static final int ZanIM_RoundedImageView_zanim_riv_border_color = 7;
        public static final int ZanIM_RoundedImageView_zanim_riv_border_width = 6;
        public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius = 1;
        public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius_bottom_left = 4;
        public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius_bottom_right = 5;
        public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius_top_left = 2;
        public static final int ZanIM_RoundedImageView_zanim_riv_corner_radius_top_right = 3;
        public static final int ZanIM_RoundedImageView_zanim_riv_mutate_background = 8;
        public static final int ZanIM_RoundedImageView_zanim_riv_oval = 9;
        public static final int ZanIM_RoundedImageView_zanim_riv_tile_mode = 10;
        public static final int ZanIM_RoundedImageView_zanim_riv_tile_mode_x = 11;
        public static final int ZanIM_RoundedImageView_zanim_riv_tile_mode_y = 12;
        public static final int[] ZanIM_ScaleView = {
            0x010100af, 0x7f010170
        };
        public static final int ZanIM_ScaleView_android_gravity = 0;
        public static final int ZanIM_ScaleView_zanim_mask = 1;
        public static final int[] yzappsdk_attrs = {
            0x7f010182
        };
        public static final int yzappsdk_attrs_yzappsdk_url = 0;
    };
}
