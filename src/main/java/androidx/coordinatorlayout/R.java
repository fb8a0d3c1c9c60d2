package androidx.coordinatorlayout;

public final class R {
	private R() {}

	public static final class attr {
		public static final int coordinatorLayoutStyle = 2130903217;
		public static final int keylines = 2130903329;
		public static final int layout_anchor = 2130903335;
		public static final int layout_anchorGravity = 2130903336;
		public static final int layout_behavior = 2130903337;
		public static final int layout_dodgeInsetEdges = 2130903384;
		public static final int layout_insetEdge = 2130903394;
		public static final int layout_keyline = 2130903395;
		public static final int statusBarBackground = 2130903544;

		private attr() {}
	}

	public static final class id {
		public static final int bottom = 2131230842;
		public static final int end = 2131230939;
		public static final int left = 2131230994;
		public static final int none = 2131231091;
		public static final int right = 2131231129;
		public static final int start = 2131231171;
		public static final int top = 2131231206;

		private id() {}
	}

	public static final class style {
		public static final int Widget_Support_CoordinatorLayout = 2131755396;

		private style() {}
	}

	public static final class styleable {
		public static final int[] CoordinatorLayout = {
			2130903329,
			2130903544};
		public static final int CoordinatorLayout_keylines = 0;
		public static final int CoordinatorLayout_statusBarBackground = 1;
		public static final int[] CoordinatorLayout_Layout = {
			16842931,
			2130903335,
			2130903336,
			2130903337,
			2130903384,
			2130903394,
			2130903395};
		public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
		public static final int CoordinatorLayout_Layout_layout_anchor = 1;
		public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
		public static final int CoordinatorLayout_Layout_layout_behavior = 3;
		public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
		public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
		public static final int CoordinatorLayout_Layout_layout_keyline = 6;

		private styleable() {}
	}
}
