package com.nortetec.redhat;

public final class R {

    public static final class layout {
        private layout() {}

        public static final int item_attachment = 2131427586;
        public static final int item_audit = 2131427587;
        public static final int item_banzu_chakan_daka = 2131427588;
        public static final int item_banzu_daka = 2131427589;
        public static final int item_banzu_daka_view = 2131427590;
        public static final int item_banzu_shenhe_daka = 2131427591;
        public static final int item_change_project = 2131427592;
        public static final int item_clear_select_user = 2131427593;
        public static final int item_cloud = 2131427594;
        public static final int item_cloud_attachment = 2131427595;
        public static final int item_cloud_comment = 2131427596;
        public static final int item_cloud_detail = 2131427597;
        public static final int item_cloud_detail_comment = 2131427598;
        public static final int item_cloud_file_left = 2131427599;
        public static final int item_cloud_file_right = 2131427600;
        public static final int item_cloud_image = 2131427601;
        public static final int item_cloud_image_2 = 2131427602;
        public static final int item_cloud_ledger = 2131427603;
        public static final int item_cloud_search = 2131427604;
        public static final int item_cloud_search_image = 2131427605;
        public static final int item_cloud_type_tab = 2131427606;
        public static final int item_contact_group = 2131427607;
        public static final int item_contact_user = 2131427608;
        public static final int item_contact_user_add = 2131427609;
        public static final int item_current_qianzheng_task_state = 2131427610;
        public static final int item_current_task_state = 2131427611;
        public static final int item_daijiejue_list = 2131427612;
        public static final int item_daka_image = 2131427613;
        public static final int item_daka_location = 2131427614;
        public static final int item_daka_time = 2131427615;
        public static final int item_daka_view = 2131427616;
        public static final int item_day_event = 2131427617;
        public static final int item_disagree = 2131427618;
        public static final int item_do_people = 2131427619;
        public static final int item_event = 2131427620;
        public static final int item_fankui = 2131427621;
        public static final int item_fenbaofang = 2131427622;
        public static final int item_file = 2131427623;
        public static final int item_file_center = 2131427624;
        public static final int item_file_modify_record = 2131427625;
        public static final int item_file_record = 2131427626;
        public static final int item_gongchou_time = 2131427627;
        public static final int item_gongren_chuqin = 2131427628;
        public static final int item_gongren_chuqin_day = 2131427629;
        public static final int item_gongren_chuqin_percent = 2131427630;
        public static final int item_gongxu_yanshou = 2131427631;
        public static final int item_group_daka_view = 2131427632;
        public static final int item_guest_login_option = 2131427633;
        public static final int item_hetong_jiesuan = 2131427634;
        public static final int item_history_date = 2131427635;
        public static final int item_important = 2131427636;
        public static final int item_kanban_cloud_user = 2131427637;
        public static final int item_kanban_company_project = 2131427638;
        public static final int item_kanban_current_task = 2131427639;
        public static final int item_kanban_delay_task = 2131427640;
        public static final int item_kanban_jindu_done_task = 2131427641;
        public static final int item_kanban_jindu_running_task = 2131427642;
        public static final int item_kanban_jindu_user = 2131427643;
        public static final int item_kanban_piancha_task = 2131427644;
        public static final int item_kanban_qianzheng_no_finish = 2131427645;
        public static final int item_kanban_ribao_no_finish = 2131427646;
        public static final int item_kanban_ribao_user = 2131427647;
        public static final int item_kanban_task = 2131427648;
        public static final int item_kanban_task_error = 2131427649;
        public static final int item_kanban_today_task = 2131427650;
        public static final int item_kanban_todo_user = 2131427651;
        public static final int item_kanban_yonggong_no_finish = 2131427652;
        public static final int item_kanban_yonggong_user = 2131427653;
        public static final int item_kaoqin_export = 2131427654;
        public static final int item_kaoqin_shenhe_member = 2131427655;
        public static final int item_kaoqin_shenhe_time = 2131427656;
        public static final int item_kaoqin_time = 2131427657;
        public static final int item_kaoqin_tongji_data = 2131427658;
        public static final int item_key_task = 2131427659;
        public static final int item_li_chang = 2131427660;
        public static final int item_lingxing_jixie = 2131427661;
        public static final int item_lingxing_jixie_item_jixie = 2131427662;
        public static final int item_lingxing_jixie_task = 2131427663;
        public static final int item_lingxing_relate_task = 2131427664;
        public static final int item_lingxing_yonggong = 2131427665;
        public static final int item_lingxing_yonggong_item_yonggong = 2131427666;
        public static final int item_lingxing_yonggong_task = 2131427667;
        public static final int item_list_all_data_load_completed = 2131427668;
        public static final int item_member_child_add = 2131427669;
        public static final int item_member_child_manage = 2131427670;
        public static final int item_member_manage = 2131427671;
        public static final int item_message = 2131427672;
        public static final int item_message_2 = 2131427673;
        public static final int item_message_3 = 2131427674;
        public static final int item_message_type_tab = 2131427675;
        public static final int item_multiple_choice = 2131427676;
        public static final int item_my_apply = 2131427677;
        public static final int item_my_cloud = 2131427678;
        public static final int item_my_cloud_add = 2131427679;
        public static final int item_my_cloud_attachment = 2131427680;
        public static final int item_my_cloud_image_1 = 2131427681;
        public static final int item_my_cloud_image_2 = 2131427682;
        public static final int item_my_cloud_image_3 = 2131427683;
        public static final int item_my_cloud_image_4 = 2131427684;
        public static final int item_my_cloud_image_5 = 2131427685;
        public static final int item_my_cloud_image_6 = 2131427686;
        public static final int item_my_cloud_image_7 = 2131427687;
        public static final int item_my_cloud_image_8 = 2131427688;
        public static final int item_my_cloud_image_9 = 2131427689;
        public static final int item_my_gongchou = 2131427690;
        public static final int item_my_gongchou_year = 2131427691;
        public static final int item_my_task_status_tab = 2131427692;
        public static final int item_my_yingpin = 2131427693;
        public static final int item_my_zhaopin = 2131427694;
        public static final int item_new_select_user = 2131427695;
        public static final int item_new_select_user_group = 2131427696;
        public static final int item_normal_task = 2131427697;
        public static final int item_option = 2131427698;
        public static final int item_option_view = 2131427699;
        public static final int item_point = 2131427700;
        public static final int item_problem = 2131427701;
        public static final int item_project_setting_time = 2131427702;
        public static final int item_qian_zheng = 2131427703;
        public static final int item_qian_zheng_filter = 2131427704;
        public static final int item_qianzheng_guanli_setting = 2131427705;
        public static final int item_qianzheng_ledger_type = 2131427706;
        public static final int item_qianzheng_list = 2131427707;
        public static final int item_qianzheng_task = 2131427708;
        public static final int item_qianzheng_task_brother = 2131427709;
        public static final int item_real_work_task = 2131427710;
        public static final int item_record_file = 2131427711;
        public static final int item_relate_task = 2131427712;
        public static final int item_ri_bao = 2131427713;
        public static final int item_ri_chang_task = 2131427714;
        public static final int item_ri_chang_task_group = 2131427715;
        public static final int item_ribao_attachment = 2131427716;
        public static final int item_ribao_attachment_2 = 2131427717;
        public static final int item_ribao_detail_problem = 2131427718;
        public static final int item_ribao_image = 2131427719;
        public static final int item_search_cloud = 2131427720;
        public static final int item_search_cloud_file = 2131427721;
        public static final int item_search_tag = 2131427722;
        public static final int item_search_tag_2 = 2131427723;
        public static final int item_select_dir = 2131427724;
        public static final int item_select_permission_group = 2131427725;
        public static final int item_select_permission_user = 2131427726;
        public static final int item_select_single_user = 2131427727;
        public static final int item_select_single_user_group = 2131427728;
        public static final int item_select_user = 2131427729;
        public static final int item_select_user_group = 2131427730;
        public static final int item_shigong_list = 2131427731;
        public static final int item_show_image = 2131427732;
        public static final int item_single_image = 2131427733;
        public static final int item_split_task = 2131427734;
        public static final int item_task = 2131427735;
        public static final int item_task_comment = 2131427736;
        public static final int item_task_comment_image = 2131427737;
        public static final int item_task_detail_task = 2131427738;
        public static final int item_task_done_percent = 2131427739;
        public static final int item_task_error = 2131427740;
        public static final int item_task_jindu_guanli = 2131427741;
        public static final int item_task_kaoqin = 2131427742;
        public static final int item_task_kaoqin_time = 2131427743;
        public static final int item_task_modify = 2131427744;
        public static final int item_task_select_user = 2131427745;
        public static final int item_task_xingxiang = 2131427746;
        public static final int item_todo = 2131427747;
        public static final int item_todo_apply_audit = 2131427748;
        public static final int item_todo_audit = 2131427749;
        public static final int item_todo_done = 2131427750;
        public static final int item_todo_gongzhong = 2131427751;
        public static final int item_todo_jixie = 2131427752;
        public static final int item_todo_qianzheng_child_task = 2131427753;
        public static final int item_todo_zuixin_dongtai = 2131427754;
        public static final int item_tongji_data = 2131427755;
        public static final int item_tongji_date = 2131427756;
        public static final int item_tongji_select_member = 2131427757;
        public static final int item_use_count = 2131427758;
        public static final int item_work_score = 2131427759;
        public static final int item_wuzi = 2131427760;
        public static final int item_wuzi_child_list = 2131427761;
        public static final int item_yellow_hat_zhaopin = 2131427762;
        public static final int item_yingpin = 2131427763;
        public static final int item_zhao_cai = 2131427764;
        public static final int item_zhao_cai_step_1_look = 2131427765;
        public static final int item_zhao_cai_step_1_shangjia = 2131427766;
        public static final int item_zhoubao_gongren_chuqin = 2131427767;
        public static final int item_zhoubao_lingxing_jixie = 2131427768;
        public static final int item_zhoubao_lingxing_yonggong = 2131427769;
        public static final int item_zhoubao_overdue_2_task = 2131427770;
        public static final int item_zhoubao_qian_zheng = 2131427771;
        public static final int item_zhuan_jian = 2131427772;
        public static final int item_zuixin_dongtai = 2131427773;
        public static final int layout_action_sheet = 2131427774;
        public static final int layout_add_dir = 2131427775;
        public static final int layout_add_dir_or_file = 2131427776;
        public static final int layout_ai_file_dialog = 2131427777;
        public static final int layout_ai_qa = 2131427778;
        public static final int layout_ai_select = 2131427779;
        public static final int layout_apply_attachment_edit = 2131427780;
        public static final int layout_apply_attachment_show = 2131427781;
        public static final int layout_apply_copy_edit = 2131427782;
        public static final int layout_apply_custom_edit = 2131427783;
        public static final int layout_apply_date_2_edit = 2131427784;
        public static final int layout_apply_date_3_selector = 2131427785;
        public static final int layout_apply_date_4_edit = 2131427786;
        public static final int layout_apply_date_4_selector = 2131427787;
        public static final int layout_apply_date_edit = 2131427788;
        public static final int layout_apply_date_selector = 2131427789;
        public static final int layout_apply_multi_item_edit = 2131427790;
        public static final int layout_apply_multiline_edit = 2131427791;
        public static final int layout_apply_normal_edit = 2131427792;
        public static final int layout_apply_normal_show = 2131427793;
        public static final int layout_apply_select_or_edit = 2131427794;
        public static final int layout_apply_selector = 2131427795;
        public static final int layout_apply_user_edit = 2131427796;
        public static final int layout_apply_user_show = 2131427797;
        public static final int layout_card_menu = 2131427798;
        public static final int layout_cloud_image_popup = 2131427799;
        public static final int layout_cloud_popup = 2131427800;
        public static final int layout_cloud_popup_2 = 2131427801;
        public static final int layout_custom_dialog = 2131427802;
        public static final int layout_day_event = 2131427803;
        public static final int layout_delete_cloud_comment_dialog = 2131427804;
        public static final int layout_delete_cloud_dialog = 2131427805;
        public static final int layout_delete_confirm_dialog = 2131427806;
        public static final int layout_download_loading = 2131427807;
        public static final int layout_file_filter = 2131427808;
        public static final int layout_file_more_action = 2131427809;
        public static final int layout_file_operation = 2131427810;
        public static final int layout_file_sort = 2131427811;
        public static final int layout_gongxu_stat = 2131427812;
        public static final int layout_gongxu_type_0 = 2131427813;
        public static final int layout_gongxu_type_1 = 2131427814;
        public static final int layout_gongxu_type_2 = 2131427815;
        public static final int layout_gongxu_type_3 = 2131427816;
        public static final int layout_hetong_type_0 = 2131427817;
        public static final int layout_hetong_type_1 = 2131427818;
        public static final int layout_hetong_type_2 = 2131427819;
        public static final int layout_hetong_type_3 = 2131427820;
        public static final int layout_jiesuan_stat = 2131427821;
        public static final int layout_jixie_daka = 2131427822;
        public static final int layout_jixie_daka_chakan = 2131427823;
        public static final int layout_jixie_daka_shenhe = 2131427824;
        public static final int layout_kanban_cloud = 2131427825;
        public static final int layout_kanban_company_info = 2131427826;
        public static final int layout_kanban_current_task = 2131427827;
        public static final int layout_kanban_jindu = 2131427828;
        public static final int layout_kanban_overdue_task = 2131427829;
        public static final int layout_kanban_pian_cha = 2131427830;
        public static final int layout_kanban_project = 2131427831;
        public static final int layout_kanban_task_error = 2131427832;
        public static final int layout_kanban_todo = 2131427833;
        public static final int layout_kanban_tongji = 2131427834;
        public static final int layout_kanban_wancheng_lv = 2131427835;
        public static final int layout_kanban_yujing = 2131427836;
        public static final int layout_lingxing_jixie_stat = 2131427837;
        public static final int layout_lingxing_yonggong_bohui = 2131427838;
        public static final int layout_lingxing_yonggong_stat = 2131427839;
        public static final int layout_main_banzu = 2131427840;
        public static final int layout_main_gongren = 2131427841;
        public static final int layout_main_gongren_zuzhang = 2131427842;
        public static final int layout_main_guanli = 2131427843;
        public static final int layout_my_event_action = 2131427844;
        public static final int layout_my_task_more = 2131427845;
        public static final int layout_no_suopei_dialog = 2131427846;
        public static final int layout_notification = 2131427847;
        public static final int layout_notification_simple = 2131427848;
        public static final int layout_option_view = 2131427849;
        public static final int layout_progressbar_dialog = 2131427850;
        public static final int layout_qianzheng_stat = 2131427851;
        public static final int layout_refresh_footer = 2131427852;
        public static final int layout_refresh_header = 2131427853;
        public static final int layout_rh_custom_dialog = 2131427854;
        public static final int layout_rh_split_task_dialog = 2131427855;
        public static final int layout_ri_chang_task_state = 2131427856;
        public static final int layout_select_dir = 2131427857;
        public static final int layout_select_permission_user = 2131427858;
        public static final int layout_self_banzu = 2131427859;
        public static final int layout_self_gongren = 2131427860;
        public static final int layout_self_guanli = 2131427861;
        public static final int layout_start_end_date_picker = 2131427862;
        public static final int layout_task_done_percent = 2131427863;
        public static final int layout_task_progress_bar = 2131427864;
        public static final int layout_task_progress_bar_of_daka = 2131427865;
        public static final int layout_task_record_media_menu = 2131427866;
        public static final int layout_title_bar = 2131427867;
        public static final int layout_todo_score = 2131427868;
        public static final int layout_todo_type_1 = 2131427869;
        public static final int layout_todo_type_1_btn = 2131427870;
        public static final int layout_todo_type_2 = 2131427871;
        public static final int layout_todo_type_201_btn = 2131427872;
        public static final int layout_todo_type_203 = 2131427873;
        public static final int layout_todo_type_203_btn = 2131427874;
        public static final int layout_todo_type_205_btn = 2131427875;
        public static final int layout_todo_type_3 = 2131427876;
        public static final int layout_todo_type_301 = 2131427877;
        public static final int layout_todo_type_301_btn = 2131427878;
        public static final int layout_todo_type_302_btn = 2131427879;
        public static final int layout_todo_type_308_btn = 2131427880;
        public static final int layout_todo_type_401_btn = 2131427881;
        public static final int layout_todo_type_402_btn = 2131427882;
        public static final int layout_todo_type_403_btn = 2131427883;
        public static final int layout_todo_type_404_btn = 2131427884;
        public static final int layout_todo_type_5 = 2131427885;
        public static final int layout_todo_type_501 = 2131427886;
        public static final int layout_todo_type_6 = 2131427887;
        public static final int layout_todo_type_601 = 2131427888;
        public static final int layout_todo_type_7 = 2131427889;
        public static final int layout_todo_type_701 = 2131427890;
        public static final int layout_todo_type_8 = 2131427891;
        public static final int layout_todo_type_801 = 2131427892;
        public static final int layout_todo_type_901 = 2131427893;
        public static final int layout_trial_ended_dialog = 2131427894;
        public static final int layout_trial_reminder_dialog = 2131427895;
        public static final int layout_user_agreenment = 2131427896;
        public static final int layout_user_agreenment_no = 2131427897;
        public static final int layout_voice = 2131427898;
        public static final int layout_wuzi_image_edit = 2131427899;
        public static final int layout_wuzi_stat = 2131427900;
        public static final int layout_wuzi_yes_no_edit = 2131427901;
        public static final int layout_wuzi_yes_no_edit_2 = 2131427902;
        public static final int layout_wuzi_yes_no_edit_3 = 2131427903;
        public static final int layout_wuzi_yes_no_edit_4 = 2131427904;
        public static final int layout_wuzi_zerenren_config = 2131427905;
        public static final int layout_xianchang_fankui = 2131427906;
        public static final int layout_zhao_cai_step_2_3_company = 2131427907;
        public static final int layout_zhaocai_stat = 2131427908;
        public static final int layout_zheng_gai_fan_kui = 2131427909;
        public static final int layout_zhoubao_chuqin = 2131427910;
        public static final int layout_zhoubao_current_task = 2131427911;
        public static final int layout_zhoubao_dai_jiejue = 2131427912;
        public static final int layout_zhoubao_lingxing = 2131427913;
        public static final int layout_zhoubao_lingxing_jixie = 2131427914;
        public static final int layout_zhoubao_lingxing_jixie_stat = 2131427915;
        public static final int layout_zhoubao_lingxing_yonggong_stat = 2131427916;
        public static final int layout_zhoubao_qianzheng = 2131427917;
        public static final int layout_zhoubao_qianzheng_stat = 2131427918;
        public static final int layout_zhoubao_xingxiang = 2131427919;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 2131558400;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131689500;
        public static final int app_test_name = 2131689501;
    }

    public static final class style {
        private style() {}

        public static final int CustomProgressDialog = 2131755293;
        public static final int Dialog = 2131755294;
        public static final int PopupAnimation = 2131755329;
        public static final int PopupAnimation2 = 2131755330;
        public static final int RoundedBottomSheet = 2131755331;
        public static final int RoundedBottomSheetDialog = 2131755332;
        public static final int SheetRoundedCorners = 2131755409;
        public static final int Theme_RedHat = 2131755632;
    }

    public static final class styleable {
        private styleable() {}

        public static final int CardMenu_bgColor = 0;
        public static final int CardMenu_cardTitle = 1;
        public static final int CardMenu_icon = 2;
        public static final int CardMenu_menuType = 3;
        public static final int CardMenu_subTitle = 4;
        public static final int CircularProgressView_backColor = 0;
        public static final int CircularProgressView_backWidth = 1;
        public static final int CircularProgressView_progColor = 2;
        public static final int CircularProgressView_progFirstColor = 3;
        public static final int CircularProgressView_progStartColor = 4;
        public static final int CircularProgressView_progWidth = 5;
        public static final int CircularProgressView_progress = 6;
        public static final int DragView_dragType = 0;
        public static final int DragView_isAttach = 1;
        public static final int DragView_isDrag = 2;
        public static final int EditComponent_attachmentButtonType = 0;
        public static final int EditComponent_attachmentFileButtonText = 1;
        public static final int EditComponent_attachmentImageButtonText = 2;
        public static final int EditComponent_editContent = 3;
        public static final int EditComponent_editEnable = 4;
        public static final int EditComponent_editRequired = 5;
        public static final int EditComponent_editTitle = 6;
        public static final int EditComponent_editType = 7;
        public static final int EditComponent_placeHolder = 8;
        public static final int EditComponent_showManualView = 9;
        public static final int EditComponent_showMoreInfo = 10;
        public static final int EditComponent_showNoChoice = 11;
        public static final int EditComponent_type = 12;
        public static final int FileMoreMenuComponent_hasPreview = 0;
        public static final int FileMoreMenuComponent_hasSaveToFileCenter = 1;
        public static final int RoundView_color = 0;
        public static final int RoundView_radius = 1;
        public static final int SelectComponent_leftButtonText = 0;
        public static final int SelectComponent_leftButtonValue = 1;
        public static final int SelectComponent_rightButtonText = 2;
        public static final int SelectComponent_rightButtonValue = 3;
        public static final int SelectComponent_selectRequired = 4;
        public static final int SelectComponent_selectTitle = 5;
        public static final int TitleBar_action = 0;
        public static final int TitleBar_actionText = 1;
        public static final int TitleBar_barBackground = 2;
        public static final int TitleBar_title = 3;
        public static final int TitleBar_titleColor = 4;

        public static final int[] CardMenu = new int[]{
                2130903154, 2130903208, 2130903585, 2130903810, 2130904051
        };
        public static final int[] CircularProgressView = new int[]{
                2130903109, 2130903110, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923
        };
        public static final int[] DragView = new int[]{
                2130903420, 2130903605, 2130903606
        };
        public static final int[] EditComponent = new int[]{
                2130903097, 2130903098, 2130903099, 2130903439, 2130903440, 2130903441, 2130903445, 2130903446, 2130903905, 2130903999, 2130904000, 2130904002, 2130904232
        };
        public static final int[] FileMoreMenuComponent = new int[]{
                2130903563, 2130903564
        };
        public static final int[] RoundView = new int[]{
                2130903274, 2130903930
        };
        public static final int[] SelectComponent = new int[]{
                2130903715, 2130903716, 2130903949, 2130903950, 2130903976, 2130903977
        };
        public static final int[] TitleBar = new int[]{
                2130903040, 2130903075, 2130903137, 2130904182, 2130904185
        };
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886081;
        public static final int file_paths = 2131886082;
        public static final int network = 2131886083;
    }
}
