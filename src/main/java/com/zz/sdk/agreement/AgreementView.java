/*
 * Builds, in code, a fixed-size dialog panel that shows one of two long agreement texts. The panel
 * has a title bar with a return control and a heading, then a thin divider, then a scrolling text
 * area. The constructor lays out the view tree first, then records a page number on the SdkClient
 * instance, and only then stores the callback. GameFlavor.isGameEdition() picks both the heading
 * and the text, and is asked once for each. The return icon and the wider tap area around it each
 * get their own ReturnAreaListener, which holds this view and the context.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.util.DensityUtil;
import com.zz.sdk.util.DrawableRes;
import com.zz.sdk.util.GameFlavor;

/**
 * The view itself is only a wrapper: all content hangs off one vertical child added in
 * buildLayout. That child's size, about 300 dp wide and 60 + 5 + 205 + 18 = 288 dp tall before any
 * padding from its background drawable, sets the wrapper's size.
 */
public class AgreementView extends LinearLayout {
	/**
	 * Text shown when the build is not the game edition. It has 19 numbered clauses, each a
	 * heading line followed by a body line, separated by blank lines with \r\n line endings.
	 */
	private String serviceAgreementText = "欢迎您申请使用中国手游开发商提供的服务。如果您希望注册成为中国手游开发商的会员，您应当认真阅读并完全同意如下内容：\r\n"
			+ "\r\n"
			+ "1、服务条款的确认和接纳\r\n"
			+ "中国手游开发商服务涉及到的中国手游开发商产品的所有权以及相关软件的知识产权归中国手游开发商所有。中国手游开发商所提供的服务必须按照其发布的公司章程，服务条款和操作规则严格执行。本服务条款的效力范围及于中国手游开发商的一切产品和服务，用户在享受中国手游开发商任何单项服务时，应当受本服务条款的约束。\r\n"
			+ "\r\n"
			+ "2、中国手游开发商通行证服务简介\r\n"
			+ "中国手游开发商运用自己的操作系统通过互联网络为用户提供各项服务。用户必须负责个人上网和支付与此服务有关的费用。同意提供及时、详尽及准确的个人资料。中国手游开发商通行证注册资料包括：用户的通行证帐号、密码及注册通行证或更新通行证注册资料时输入的所有信息。用户注册通行证帐号时填写的身份证件信息不能更新。用户同意，其提供的真实、准确的通行证注册资料作为认定用户与其中国手游开发商通行证帐号的关联性以及用户身份的唯一证据。\r\n"
			+ "\r\n"
			+ "3、服务条款的修改\r\n"
			+ "中国手游开发商有权在必要时通过在网页上发出公告等合理方式修改本服务条款以及各单项服务的相关条款。用户在享受各项服务时，应当及时查阅了解修改的内容，并自觉遵守本服务条款以及该单项服务的相关条款。用户如继续使用本服务条款涉及的服务，则视为对修改内容的同意；用户在不同意修改内容的情况下，有权停止使用本服务条款涉及的服务。\r\n"
			+ "\r\n"
			+ "4、服务的变更或中止\r\n"
			+ "中国手游开发商保留随时变更或中止服务的权利。用户同意中国手游开发商有权行使上述权利且不需对用户或第三方承担任何责任。\r\n"
			+ "\r\n"
			+ "5、用户隐私制度\r\n"
			+ "用户知悉并同意，为便于向用户提供更好的服务，中国手游开发商将在用户自愿选择服务或者提供信息的情况下收集用户的个人信息，并将这些信息进行整合，成为中国手游开发商常规商业档案的一部分。中国手游开发商不会公开或透露用户的注册资料及保存在中国手游开发商各项服务中的非公开内容，除非中国手游开发商在诚信的基础上认为透露这些信息是在有关法律规定和本条款相关规定的情况下。\r\n"
			+ "\r\n"
			+ "6、用户的帐号、密码和安全性\r\n"
			+ "用户一旦注册成功成为中国手游开发商用户，用户将得到一个密码和帐号。如果用户未保管好自己的帐号和密码而对用户、中国手游开发商或第三方造成的损害，用户将负全部责任。另外，每个用户都要对其帐户中的所有活动和事件负全责。用户可随时改变用户的密码和图标，也可以结束旧的帐户重开一个新帐户。用户同意若发现任何非法使用用户帐号或安全漏洞的情况，有义务立即通告中国手游开发商。\r\n"
			+ "\r\n"
			+ "7、拒绝提供担保和免责声明\r\n"
			+ "用户明确同意使用中国手游开发商服务的风险由用户个人承担。中国手游开发商的通行证帐号与服务以\"现有\"的状态提供给用户，中国手游开发商明确表示不提供任何类型的担保，不论是明确的或隐含的。\r\n"
			+ "\r\n"
			+ "8、免责条款\r\n"
			+ "中国手游开发商对直接、间接、偶然、特殊及继起的损害不负责任，这些损害来自：不正当使用产品服务，在网上购买商品或类似服务，在网上进行交易，非法使用服务或用户传送的信息有所变动。中国手游开发商对本项服务下涉及的境内外基础电信运营商的移动通信网络的故障、技术缺陷、覆盖范围限制、不可抗力、计算机病毒、黑客攻击、用户所在位置、用户关机或其他非中国手游开发商技术能力范围内的事因等造成的服务中断、用户发送的短信息的内容丢失、出现乱码、错误接收、无法接收、迟延接收不承担责任。\r\n"
			+ "\r\n"
			+ "9、禁止服务的商业化\r\n"
			+ "用户承诺，非经中国手游开发商同意，用户不能利用中国手游开发商各项服务进行销售或其他商业用途。如用户有需要将服务用于商业用途，应书面通知中国手游开发商并获得中国手游开发商的明确授权。\r\n"
			+ "\r\n"
			+ "10、用户管理\r\n"
			+ "用户独立承担其发布内容的责任。用户对服务的使用必须遵守所有适用于服务的地方法律、国家法律和国际法律以及其他有关国家和地区的法律规定以及国际法的有关规定。用户须对自己在使用中国手游开发商服务过程中的行为承担法律责任。用户在使用中国手游开发商服务时须遵守本条的规定以及中国手游开发商将专门发布的服务规则。若用户的行为不符合以上提到的服务条款，中国手游开发商将作出独立判断立即取消用户服务帐号。\r\n"
			+ "\r\n"
			+ "11、保障\r\n"
			+ "用户同意保障和维护中国手游开发商全体成员的利益，负责支付由用户使用超出服务范围引起的律师费用，违反服务条款的损害补偿费用，其它人使用用户的电脑、帐号而产生的费用。用户或者使用用户帐号的其他人在进行游戏过程中侵犯第三方知识产权及其他权利而导致被侵权人索赔的，由用户承担责任。如用户或其它网络服务提供者利用中国手游开发商的服务侵害他人民事权益的，应当承担侵权等法律责任。\r\n"
			+ "\r\n"
			+ "12、结束服务\r\n"
			+ "用户或中国手游开发商可随时根据实际情况终止服务。中国手游开发商有权单方不经通知终止向用户提供某一项或多项服务；用户有权单方不经通知单方终止接受中国手游开发商的服务。结束用户服务后，用户使用中国手游开发商服务的权利立即终止。从那时起，中国手游开发商不再对用户承担任何义务。用户知道并同意，服务变更、中止与结束属于中国手游开发商商业决策之内容。用户不得因服务的变更、中止或者结束而要求中国手游开发商继续提供服务或者承担任何形式的赔偿责任，等。\r\n"
			+ "\r\n"
			+ "13、通知\r\n"
			+ "中国手游开发商需要定期或不定期地对提供网络服务的平台或相关的设备进行维修或者维护。如因此类情况而造成网络服务在合理的时间内中断，中国手游开发商无需为此承担任何责任。中国手游开发商保留对申请了中国手游开发商邮箱的用户投放商业性广告的权利。\r\n"
			+ "\r\n"
			+ "14、参与广告策划\r\n"
			+ "在中国手游开发商许可下用户可在他们发表的信息中加入宣传资料或参与广告策划，在中国手游开发商各项服务上展示他们的产品。任何这类促销方法，包括运输货物、付款、服务、商业条件、担保及与广告有关的描述都只是在相应的用户和广告销售商之间发生。中国手游开发商不承担任何责任，中国手游开发商没有义务为这类广告销售负任何一部分的责任。\r\n"
			+ "\r\n"
			+ "15、内容的所有权\r\n"
			+ "内容的定义包括：文字、软件、声音、相片、视频、图表；在广告中的全部内容；电子邮件系统的全部内容；中国手游开发商虚拟社区服务为用户提供的商业信息。所有这些内容均属于中国手游开发商，并受版权、商标、专利和其它财产所有权法律的保护。\r\n"
			+ "\r\n"
			+ "16、法律\r\n"
			+ "本条款适用中华人民共和国的法律，并且排除一切冲突法规定的适用。如出现纠纷，用户和中国手游开发商一致同意将纠纷交由中国手游开发商所在地法院管辖。\r\n"
			+ "\r\n"
			+ "17、信息储存及相关知识产权\r\n"
			+ "中国手游开发商对通行证上所有服务将尽力维护其安全性及方便性，但对服务中出现的信息（包括但不限于用户发布的信息）删除或储存失败不承担任何责任。在中国手游开发商通行证所含服务中，无论是用户原创或是用户得到著作权人授权转载的作品，用户上载的行为即意味着用户或用户代理的著作权人授权中国手游开发商对上载作品享有免费的不可撤销的永久的使用权和收益权，但用户或原著作权人仍保有上载作品的著作权。\r\n"
			+ "\r\n"
			+ "18、青少年用户特别提示\r\n"
			+ "青少年用户必须遵守全国青少年网络文明公约：要善于网上学习，不浏览不良信息；要诚实友好交流，不侮辱欺诈他人；要增强自护意识，不随意约会网友；要维护网络安全，不破坏网络秩序；要有益身心健康，不沉溺虚拟时空。\r\n"
			+ "\r\n"
			+ "19、权利声明\r\n"
			+ "中国手游开发商不行使、未能及时行使或者未充分行使本条款或者按照法律规定所享有的权利，不应被视为放弃该权利，也不影响中国手游开发商在将来行使该权利。在法律允许的最大范围内，中国手游开发商保留对本服务条款的最终解释权。\r\n";
	/**
	 * Game-edition counterpart of the text above, with the same 19 clause headings in the same
	 * layout, differing in the party it names. Because it is a separate literal, edits to one
	 * clause are not carried over to the other.
	 */
	private String gameAgreementText = "欢迎您申请使用本游戏开发商提供的服务。如果您希望注册成为本游戏开发商的会员，您应当认真阅读并完全同意如下内容：\r\n"
			+ "\r\n"
			+ "1、服务条款的确认和接纳\r\n"
			+ "本游戏开发商服务涉及到的本游戏开发商产品的所有权以及相关软件的知识产权归本游戏开发商所有。本游戏开发商所提供的服务必须按照其发布的公司章程，服务条款和操作规则严格执行。本服务条款的效力范围及于本游戏开发商的一切产品和服务，用户在享受本游戏开发商任何单项服务时，应当受本服务条款的约束。\r\n"
			+ "\r\n"
			+ "2、本游戏开发商通行证服务简介\r\n"
			+ "本游戏开发商运用自己的操作系统通过互联网络为用户提供各项服务。用户必须负责个人上网和支付与此服务有关的费用。同意提供及时、详尽及准确的个人资料。本游戏开发商通行证注册资料包括：用户的通行证帐号、密码及注册通行证或更新通行证注册资料时输入的所有信息。用户注册通行证帐号时填写的身份证件信息不能更新。用户同意，其提供的真实、准确的通行证注册资料作为认定用户与其本游戏开发商通行证帐号的关联性以及用户身份的唯一证据。\r\n"
			+ "\r\n"
			+ "3、服务条款的修改\r\n"
			+ "本游戏开发商有权在必要时通过在网页上发出公告等合理方式修改本服务条款以及各单项服务的相关条款。用户在享受各项服务时，应当及时查阅了解修改的内容，并自觉遵守本服务条款以及该单项服务的相关条款。用户如继续使用本服务条款涉及的服务，则视为对修改内容的同意；用户在不同意修改内容的情况下，有权停止使用本服务条款涉及的服务。\r\n"
			+ "\r\n"
			+ "4、服务的变更或中止\r\n"
			+ "本游戏开发商保留随时变更或中止服务的权利。用户同意本游戏开发商有权行使上述权利且不需对用户或第三方承担任何责任。\r\n"
			+ "\r\n"
			+ "5、用户隐私制度\r\n"
			+ "用户知悉并同意，为便于向用户提供更好的服务，本游戏开发商将在用户自愿选择服务或者提供信息的情况下收集用户的个人信息，并将这些信息进行整合，成为本游戏开发商常规商业档案的一部分。本游戏开发商不会公开或透露用户的注册资料及保存在本游戏开发商各项服务中的非公开内容，除非本游戏开发商在诚信的基础上认为透露这些信息是在有关法律规定和本条款相关规定的情况下。\r\n"
			+ "\r\n"
			+ "6、用户的帐号、密码和安全性\r\n"
			+ "用户一旦注册成功成为本游戏开发商用户，用户将得到一个密码和帐号。如果用户未保管好自己的帐号和密码而对用户、本游戏开发商或第三方造成的损害，用户将负全部责任。另外，每个用户都要对其帐户中的所有活动和事件负全责。用户可随时改变用户的密码和图标，也可以结束旧的帐户重开一个新帐户。用户同意若发现任何非法使用用户帐号或安全漏洞的情况，有义务立即通告本游戏开发商。\r\n"
			+ "\r\n"
			+ "7、拒绝提供担保和免责声明\r\n"
			+ "用户明确同意使用本游戏开发商服务的风险由用户个人承担。本游戏开发商的通行证帐号与服务以\"现有\"的状态提供给用户，本游戏开发商明确表示不提供任何类型的担保，不论是明确的或隐含的。\r\n"
			+ "\r\n"
			+ "8、免责条款\r\n"
			+ "本游戏开发商对直接、间接、偶然、特殊及继起的损害不负责任，这些损害来自：不正当使用产品服务，在网上购买商品或类似服务，在网上进行交易，非法使用服务或用户传送的信息有所变动。本游戏开发商对本项服务下涉及的境内外基础电信运营商的移动通信网络的故障、技术缺陷、覆盖范围限制、不可抗力、计算机病毒、黑客攻击、用户所在位置、用户关机或其他非本游戏开发商技术能力范围内的事因等造成的服务中断、用户发送的短信息的内容丢失、出现乱码、错误接收、无法接收、迟延接收不承担责任。\r\n"
			+ "\r\n"
			+ "9、禁止服务的商业化\r\n"
			+ "用户承诺，非经本游戏开发商同意，用户不能利用本游戏开发商各项服务进行销售或其他商业用途。如用户有需要将服务用于商业用途，应书面通知本游戏开发商并获得本游戏开发商的明确授权。\r\n"
			+ "\r\n"
			+ "10、用户管理\r\n"
			+ "用户独立承担其发布内容的责任。用户对服务的使用必须遵守所有适用于服务的地方法律、国家法律和国际法律以及其他有关国家和地区的法律规定以及国际法的有关规定。用户须对自己在使用本游戏开发商服务过程中的行为承担法律责任。用户在使用本游戏开发商服务时须遵守本条的规定以及本游戏开发商将专门发布的服务规则。若用户的行为不符合以上提到的服务条款，本游戏开发商将作出独立判断立即取消用户服务帐号。\r\n"
			+ "\r\n"
			+ "11、保障\r\n"
			+ "用户同意保障和维护本游戏开发商全体成员的利益，负责支付由用户使用超出服务范围引起的律师费用，违反服务条款的损害补偿费用，其它人使用用户的电脑、帐号而产生的费用。用户或者使用用户帐号的其他人在进行游戏过程中侵犯第三方知识产权及其他权利而导致被侵权人索赔的，由用户承担责任。如用户或其它网络服务提供者利用本游戏开发商的服务侵害他人民事权益的，应当承担侵权等法律责任。\r\n"
			+ "\r\n"
			+ "12、结束服务\r\n"
			+ "用户或本游戏开发商可随时根据实际情况终止服务。本游戏开发商有权单方不经通知终止向用户提供某一项或多项服务；用户有权单方不经通知单方终止接受本游戏开发商的服务。结束用户服务后，用户使用本游戏开发商服务的权利立即终止。从那时起，本游戏开发商不再对用户承担任何义务。用户知道并同意，服务变更、中止与结束属于本游戏开发商商业决策之内容。用户不得因服务的变更、中止或者结束而要求本游戏开发商继续提供服务或者承担任何形式的赔偿责任，等。\r\n"
			+ "\r\n"
			+ "13、通知\r\n"
			+ "本游戏开发商需要定期或不定期地对提供网络服务的平台或相关的设备进行维修或者维护。如因此类情况而造成网络服务在合理的时间内中断，本游戏开发商无需为此承担任何责任。本游戏开发商保留对申请了本游戏开发商邮箱的用户投放商业性广告的权利。\r\n"
			+ "\r\n"
			+ "14、参与广告策划\r\n"
			+ "在本游戏开发商许可下用户可在他们发表的信息中加入宣传资料或参与广告策划，在本游戏开发商各项服务上展示他们的产品。任何这类促销方法，包括运输货物、付款、服务、商业条件、担保及与广告有关的描述都只是在相应的用户和广告销售商之间发生。本游戏开发商不承担任何责任，本游戏开发商没有义务为这类广告销售负任何一部分的责任。\r\n"
			+ "\r\n"
			+ "15、内容的所有权\r\n"
			+ "内容的定义包括：文字、软件、声音、相片、视频、图表；在广告中的全部内容；电子邮件系统的全部内容；本游戏开发商虚拟社区服务为用户提供的商业信息。所有这些内容均属于本游戏开发商，并受版权、商标、专利和其它财产所有权法律的保护。\r\n"
			+ "\r\n"
			+ "16、法律\r\n"
			+ "本条款适用中华人民共和国的法律，并且排除一切冲突法规定的适用。如出现纠纷，用户和本游戏开发商一致同意将纠纷交由本游戏开发商所在地法院管辖。\r\n"
			+ "\r\n"
			+ "17、信息储存及相关知识产权\r\n"
			+ "本游戏开发商对通行证上所有服务将尽力维护其安全性及方便性，但对服务中出现的信息（包括但不限于用户发布的信息）删除或储存失败不承担任何责任。在本游戏开发商通行证所含服务中，无论是用户原创或是用户得到著作权人授权转载的作品，用户上载的行为即意味着用户或用户代理的著作权人授权本游戏开发商对上载作品享有免费的不可撤销的永久的使用权和收益权，但用户或原著作权人仍保有上载作品的著作权。\r\n"
			+ "\r\n"
			+ "18、青少年用户特别提示\r\n"
			+ "青少年用户必须遵守全国青少年网络文明公约：要善于网上学习，不浏览不良信息；要诚实友好交流，不侮辱欺诈他人；要增强自护意识，不随意约会网友；要维护网络安全，不破坏网络秩序；要有益身心健康，不沉溺虚拟时空。\r\n"
			+ "\r\n"
			+ "19、权利声明\r\n"
			+ "本游戏开发商不行使、未能及时行使或者未充分行使本条款或者按照法律规定所享有的权利，不应被视为放弃该权利，也不影响本游戏开发商在将来行使该权利。在法律允许的最大范围内，本游戏开发商保留对本服务条款的最终解释权。\r\n";

	/**
	 * Assigned only after buildLayout returns, so it is still null while the layout is being
	 * built. Code that needs it has to read it at event time, not during construction.
	 */
	AgreementCallback callback;

	public AgreementView(Context context, AgreementCallback callBack) {
		super(context);
		// Runs before the callback is stored. The listeners created inside receive this view, not
		// the callback value.
		buildLayout(context);
		// Writes shared state on the instance returned by SdkClient.getInstance; other code
		// holding that instance sees the new value.
		SdkClient.getInstance(context).currentPage = 7;

		this.callback = callBack;
	}

	/**
	 * Builds the tree top-down and gives every child explicit LayoutParams. Sizes are written in
	 * dp and converted by DensityUtil.dip2px, so they scale with screen density while the panel
	 * keeps the same proportions.
	 */
	private void buildLayout(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundDrawable(DrawableRes.DL_TC_BG.getDrawable(context));
		addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		LinearLayout topLayout = new LinearLayout(context);
		topLayout.setOrientation(LinearLayout.VERTICAL);
		// The only fixed width in the tree, so it sets the panel's width. Its 60 dp height holds
		// the 50 dp title row plus the 1 dp divider, leaving 9 dp blank at the bottom.
		layout.addView(topLayout, new LinearLayout.LayoutParams(
				DensityUtil.dip2px(context, 300.0F), DensityUtil.dip2px(context, 60.0F)));

		LinearLayout titleLayout = new LinearLayout(context);
		titleLayout.setGravity(Gravity.CENTER_VERTICAL);
		topLayout.addView(titleLayout, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50.0F)));

		LinearLayout returnAreaLinear = new LinearLayout(context);
		returnAreaLinear.setGravity(Gravity.CENTER_VERTICAL);
		// The 40 dp area takes taps that miss the small icon. The icon is clickable with its own
		// listener, so taps on the icon go to that one, not to this one.
		returnAreaLinear.setOnClickListener(new ReturnAreaListener(this,
				context));
		// 40 dp wide and the full 50 dp height of the title row, giving a much larger target than
		// the icon inside it.
		titleLayout.addView(returnAreaLinear, new LinearLayout.LayoutParams(
				DensityUtil.dip2px(context, 40.0F), LayoutParams.MATCH_PARENT));

		ImageView returnBtn = new ImageView(context);
		returnBtn.setClickable(true);
		returnBtn.setBackgroundDrawable(DrawableRes.DL_BTN_RETURN.getDrawable(context));
		returnBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		returnBtn.setOnClickListener(new ReturnAreaListener(this, context));
		// The icon is 14 × 18 dp. With the 15 dp left margin below, it covers 15 to 29 dp of the
		// 40 dp tap area.
		LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(
				DensityUtil.dip2px(context, 14.0F), DensityUtil.dip2px(context, 18.0F));
		backParams.setMargins(DensityUtil.dip2px(context, 15.0F), 0, 0, 0);
		returnAreaLinear.addView(returnBtn, backParams);

		TextView agreementTitle = new TextView(context);
		// Same flavor test as the body text further down, so the heading and the text match as
		// long as isGameEdition returns the same value both times.
		if (GameFlavor.isGameEdition()) {
			agreementTitle.setText("游戏协议");
		} else {
			agreementTitle.setText("服务协议");
		}
		// In sp, so 24 scales with the user's font-size setting.
		agreementTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		agreementTitle.setGravity(Gravity.CENTER);
		agreementTitle.setTextColor(Color.rgb(151, 154, 154));
		// Zero width with weight 1 gives the title all the leftover width in the row: 300 − 40 −
		// 40 − 9 margin = 211 dp, with the text centred inside it.
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				0, LayoutParams.MATCH_PARENT, 1.0F);
		titleParams.leftMargin = DensityUtil.dip2px(context, 9.0F);
		titleLayout.addView(agreementTitle, titleParams);

		// No image is set here. It only fills 40 dp on the right, the same width as the return
		// area on the left.
		ImageView titleIcon = new ImageView(context);
		titleIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		titleLayout.addView(titleIcon, new LinearLayout.LayoutParams(
				DensityUtil.dip2px(context, 40.0F), DensityUtil.dip2px(context, 18.0F)));

		// A 1 dp divider stretched across the 300 dp top section, drawn with the line drawable as
		// its background.
		ImageView view = new ImageView(context);
		view.setBackgroundDrawable(DrawableRes.DL_DIALOG_LINE_BG.getDrawable(context));
		topLayout.addView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 1.0F)));

		LinearLayout centerLayout = new LinearLayout(context);
		centerLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Side margins leave 300 − 15 − 15 = 270 dp for the text. Vertically this block uses 5 +
		// 205 + 18 = 228 dp of the panel's 288 dp.
		params.setMargins(DensityUtil.dip2px(context, 15.0F), DensityUtil.dip2px(context, 5.0F),
				DensityUtil.dip2px(context, 15.0F), DensityUtil.dip2px(context, 18.0F));
		centerLayout.setLayoutParams(params);
		layout.addView(centerLayout, params);

		ScrollView scrollView = new ScrollView(context);
		// Fixed at 205 dp, so long text scrolls inside this window instead of making the panel
		// taller.
		centerLayout.addView(scrollView, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 205.0F)));

		TextView agreementText = new TextView(context);
		// Picks the body text with the same flavor test used for the heading.
		if (GameFlavor.isGameEdition()) {
			agreementText.setText(gameAgreementText);
		} else {
			agreementText.setText(serviceAgreementText);
		}
		// ScrollView measures its child's height without a limit, so even with MATCH_PARENT the
		// text lays out at its full length and scrolls within the 205 dp window.
		scrollView.addView(agreementText, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
