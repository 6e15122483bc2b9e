/*
 * Declares package-private final classes in pairs. Each empty message type is followed by an
 * encoder type that holds one shared instance of itself in its static field a.
 */
package unnamed;

// The message/encoder pairs that MediaHelper.configure registers: each message is only a key, each
// encoder only its shared instance a.
final class qg7 {}
/**
 * The JVM builds a once, when zd6 is first initialized and under that class's initialization lock,
 * so every reader of zd6.a gets the same object.
 */
final class zd6 { static final zd6 a = new zd6(); }
/**
 * Like every message class here, cy7 declares no fields or methods, so its instances hold no state
 * of their own.
 */
final class cy7 {}
final class c37 { static final c37 a = new c37(); }
final class tg7 {}
final class ge6 { static final ge6 a = new ge6(); }
final class hh7 {}
/**
 * No constructor is declared, so ue6 gets the implicit one with package access. These lines create
 * only a, but other code in the package could still create more instances.
 */
final class ue6 { static final ue6 a = new ue6(); }
final class yg7 {}
final class ne6 { static final ne6 a = new ne6(); }
final class dh7 {}
final class bf6 { static final bf6 a = new bf6(); }
final class l97 {}
final class y46 { static final y46 a = new y46(); }
final class h97 {}
final class r46 { static final r46 a = new r46(); }
final class ud7 {}
final class ab6 { static final ab6 a = new ab6(); }
final class zv7 {}
final class fz6 { static final fz6 a = new fz6(); }
final class e97 {}
final class k46 { static final k46 a = new k46(); }
final class z87 {}
final class d46 { static final d46 a = new d46(); }
final class xm7 {}
final class co6 { static final co6 a = new co6(); }
final class y08 {}
final class b96 { static final b96 a = new b96(); }
final class zc7 {}
final class w96 { static final w96 a = new w96(); }
final class hc7 {}
final class u86 { static final u86 a = new u86(); }
final class bn7 {}
final class jo6 { static final jo6 a = new jo6(); }
final class mv7 {}
final class my6 { static final my6 a = new my6(); }
final class rv7 {}
final class sy6 { static final sy6 a = new sy6(); }
final class iv7 {}
final class gy6 { static final gy6 a = new gy6(); }
final class ai7 {}
final class sg6 { static final sg6 a = new sg6(); }
final class v08 {}
final class jz5 { static final jz5 a = new jz5(); }
final class fi7 {}
final class zg6 { static final zg6 a = new zg6(); }
final class to7 {}
final class oq6 { static final oq6 a = new oq6(); }
/**
 * Every class here is final and package-private, so code outside the package cannot name these
 * classes and no subclass can stand in for one.
 */
final class np7 {}
final class ir6 { static final ir6 a = new ir6(); }
final class jp7 {}
final class cr6 { static final cr6 a = new cr6(); }
final class ep7 {}
final class vq6 { static final vq6 a = new vq6(); }
final class nr7 {}
final class wt6 { static final wt6 a = new wt6(); }
final class rr7 {}
final class du6 { static final du6 a = new du6(); }
final class as7 {}
final class nu6 { static final nu6 a = new nu6(); }
final class vr7 {}
final class iu6 { static final iu6 a = new iu6(); }
final class vh7 {}
final class mg6 { static final mg6 a = new mg6(); }
final class fs7 {}
final class uu6 { static final uu6 a = new uu6(); }
final class js7 {}
final class av6 { static final av6 a = new av6(); }
final class us7 {}
final class iv6 { static final iv6 a = new iv6(); }
final class it7 {}
final class pv6 { static final pv6 a = new pv6(); }
final class yt7 {}
final class lw6 { static final lw6 a = new lw6(); }
final class vt7 {}
final class sw6 { static final sw6 a = new sw6(); }
final class jr7 {}
final class ss6 { static final ss6 a = new ss6(); }
final class oe7 {}
final class gc6 { static final gc6 a = new gc6(); }
final class zq7 {}
final class ft6 { static final ft6 a = new ft6(); }
final class uq7 {}
final class ys6 { static final ys6 a = new ys6(); }
final class er7 {}
final class lt6 { static final lt6 a = new lt6(); }
final class vv7 {}
final class yy6 { static final yy6 a = new yy6(); }
final class az7 {}
final class j47 { static final j47 a = new j47(); }
final class t67 {}
final class t06 { static final t06 a = new t06(); }
final class c67 {}
final class g06 { static final g06 a = new g06(); }
final class x57 {}
final class yz5 { static final yz5 a = new yz5(); }
final class o67 {}
final class n06 { static final n06 a = new n06(); }
/**
 * Initializing e77 does not initialize n16, because each encoder builds its a only on first use of
 * that encoder class.
 */
final class e77 {}
final class n16 { static final n16 a = new n16(); }
final class y67 {}
final class f16 { static final f16 a = new f16(); }
final class k77 {}
final class u16 { static final u16 a = new u16(); }
final class q77 {}
final class b26 { static final b26 a = new b26(); }
final class v77 {}
final class k26 { static final k26 a = new k26(); }
final class b87 {}
final class r26 { static final r26 a = new r26(); }
final class f87 {}
final class z26 { static final z26 a = new z26(); }
final class tl5 {}
final class hy5 { static final hy5 a = new hy5(); }
final class jm5 {}
final class uy5 { static final uy5 a = new uy5(); }
final class ny5 { static final ny5 a = new ny5(); }
final class de7 {}
final class vb6 { static final vb6 a = new vb6(); }
final class p97 {}
final class f56 { static final f56 a = new f56(); }
final class z95 {}
final class zm5 { static final zm5 a = new zm5(); }
final class t95 {}
final class in5 { static final in5 a = new in5(); }
final class yb7 {}
final class z76 { static final z76 a = new z76(); }
final class na5 {}
final class qn5 { static final qn5 a = new qn5(); }
final class fa5 {}
final class ao5 { static final ao5 a = new ao5(); }
final class td5 {}
final class hr5 { static final hr5 a = new hr5(); }
final class nd5 {}
final class or5 { static final or5 a = new or5(); }
final class cb5 {}
final class jo5 { static final jo5 a = new jo5(); }
final class va5 {}
final class qo5 { static final qo5 a = new qo5(); }
final class tf5 {}
final class bt5 { static final bt5 a = new bt5(); }
final class lf5 {}
final class kt5 { static final kt5 a = new kt5(); }
final class vg5 {}
final class nu5 { static final nu5 a = new nu5(); }
final class ng5 {}
final class tu5 { static final tu5 a = new tu5(); }
final class fl5 {}
/**
 * Building sx5.a runs only the implicit constructor, which does no work beyond Object's
 * constructor.
 */
final class sx5 { static final sx5 a = new sx5(); }
final class xk5 {}
final class zx5 { static final zx5 a = new zx5(); }
final class lh5 {}
final class zu5 { static final zu5 a = new zu5(); }
final class eh5 {}
final class fv5 { static final fv5 a = new fv5(); }
final class bj5 {}
final class nv5 { static final nv5 a = new nv5(); }
final class mi5 {}
final class uv5 { static final uv5 a = new uv5(); }
final class d08 {}
final class xz6 { static final xz6 a = new xz6(); }
final class ez7 {}
final class l56 { static final l56 a = new l56(); }
final class sz7 {}
final class eg6 { static final eg6 a = new eg6(); }
final class pz7 {}
final class yf6 { static final yf6 a = new yf6(); }
final class hz7 {}
final class h96 { static final h96 a = new h96(); }
final class zz7 {}
final class sz6 { static final sz6 a = new sz6(); }
final class wz7 {}
final class mz6 { static final mz6 a = new mz6(); }
final class g08 {}
final class d07 { static final d07 a = new d07(); }
final class lz7 {}
final class hb6 { static final hb6 a = new hb6(); }
final class r08 {}
final class w47 { static final w47 a = new w47(); }
final class o08 {}
final class d57 { static final d57 a = new d57(); }
final class k08 {}
final class p47 { static final p47 a = new p47(); }
final class jw7 {}
final class w07 { static final w07 a = new w07(); }
final class yd7 {}
final class pb6 { static final pb6 a = new pb6(); }
final class te7 {}
final class pc6 { static final pc6 a = new pc6(); }
final class s57 {}
final class qz5 { static final qz5 a = new qz5(); }
final class bd7 {}
final class ea6 { static final ea6 a = new ea6(); }
final class je7 {}
final class bc6 { static final bc6 a = new bc6(); }
final class bc7 {}
final class g86 { static final g86 a = new g86(); }
final class y97 {}
/**
 * a is static final, so it is assigned once and cannot be replaced, and every user shares this one
 * a66.
 */
final class a66 { static final a66 a = new a66(); }
final class da7 {}
final class h66 { static final h66 a = new h66(); }
final class t97 {}
final class r56 { static final r56 a = new r56(); }
final class ia7 {}
final class p66 { static final p66 a = new p66(); }
final class qh7 {}
final class nf6 { static final nf6 a = new nf6(); }
final class lh7 {}
final class if6 { static final if6 a = new if6(); }
final class o95 {}
final class qm5 { static final qm5 a = new qm5(); }
final class ny7 {}
final class r37 { static final r37 a = new r37(); }
final class xy7 {}
final class d47 { static final d47 a = new d47(); }
final class vy7 {}
final class w37 { static final w37 a = new w37(); }
final class n57 {}
final class cz5 { static final cz5 a = new cz5(); }
final class v87 {}
final class v36 { static final v36 a = new v36(); }
final class q87 {}
final class o36 { static final o36 a = new o36(); }
final class k87 {}
final class h36 { static final h36 a = new h36(); }
final class lm7 {}
final class fn6 { static final fn6 a = new fn6(); }
final class tm7 {}
final class tn6 { static final tn6 a = new tn6(); }
final class pm7 {}
final class nn6 { static final nn6 a = new nn6(); }
final class fd5 {}
final class qq5 { static final qq5 a = new qq5(); }
final class ad5 {}
final class yq5 { static final yq5 a = new yq5(); }
final class gn7 {}
final class qo6 { static final qo6 a = new qo6(); }
final class un7 {}
final class lp6 { static final lp6 a = new lp6(); }
final class ln7 {}
final class wo6 { static final wo6 a = new wo6(); }
final class qn7 {}
final class fp6 { static final fp6 a = new fp6(); }
final class qe5 {}
final class vr5 { static final vr5 a = new vr5(); }
final class le5 {}
final class ds5 { static final ds5 a = new ds5(); }
final class gx7 {}
/**
 * Each message class sits directly above its encoder, as gx7 does above x17.
 */
final class x17 { static final x17 a = new x17(); }
final class bx7 {}
final class s17 { static final s17 a = new s17(); }
final class gy7 {}
final class h37 { static final h37 a = new h37(); }
final class ky7 {}
final class n37 { static final n37 a = new n37(); }
final class aq7 {}
final class qr6 { static final qr6 a = new qr6(); }
final class pq7 {}
final class ms6 { static final ms6 a = new ms6(); }
final class fq7 {}
final class yr6 { static final yr6 a = new yr6(); }
final class kq7 {}
final class fs6 { static final fs6 a = new fs6(); }
final class id7 {}
final class ua6 { static final ua6 a = new ua6(); }
final class fg5 {}
final class wt5 { static final wt5 a = new wt5(); }
final class zf5 {}
final class fu5 { static final fu5 a = new fu5(); }
final class fd7 {}
final class na6 { static final na6 a = new na6(); }
final class lc7 {}
final class o96 { static final o96 a = new o96(); }
final class zn7 {}
final class rp6 { static final rp6 a = new rp6(); }
final class io7 {}
final class gq6 { static final gq6 a = new gq6(); }
final class eo7 {}
final class yp6 { static final yp6 a = new yp6(); }
final class df5 {}
final class ks5 { static final ks5 a = new ks5(); }
final class we5 {}
final class ts5 { static final ts5 a = new ts5(); }
final class sk7 {}
final class nk6 { static final nk6 a = new nk6(); }
final class wk7 {}
final class tk6 { static final tk6 a = new tk6(); }
final class bl7 {}
final class zk6 { static final zk6 a = new zk6(); }
final class hc5 {}
final class lp5 { static final lp5 a = new lp5(); }
final class yb5 {}
final class tp5 { static final tp5 a = new tp5(); }
final class yj7 {}
final class tj6 { static final tj6 a = new tj6(); }
final class ck7 {}
final class ak6 { static final ak6 a = new ak6(); }
final class gk7 {}
/**
 * gk6.a, like every encoder's a, is read directly through the class name, with no getter around
 * it.
 */
final class gk6 { static final gk6 a = new gk6(); }
final class qb5 {}
final class wo5 { static final wo5 a = new wo5(); }
final class jb5 {}
final class ep5 { static final ep5 a = new ep5(); }
final class fl7 {}
final class fl6 { static final fl6 a = new fl6(); }
final class kl7 {}
final class kl6 { static final kl6 a = new kl6(); }
final class ol7 {}
final class ql6 { static final ql6 a = new ql6(); }
final class tl7 {}
final class wl6 { static final wl6 a = new wl6(); }
final class tc5 {}
final class bq5 { static final bq5 a = new bq5(); }
final class oc5 {}
final class iq5 { static final iq5 a = new iq5(); }
final class rw7 {}
final class c17 { static final c17 a = new c17(); }
final class nw7 {}
final class i17 { static final i17 a = new i17(); }
final class ye7 {}
final class wc6 { static final wc6 a = new wc6(); }
final class gf7 {}
final class kd6 { static final kd6 a = new kd6(); }
final class cf7 {}
final class ed6 { static final ed6 a = new ed6(); }
final class kf7 {}
final class rd6 { static final rd6 a = new rd6(); }
final class cu7 {}
final class zw6 { static final zw6 a = new zw6(); }
final class tu7 {}
final class hx6 { static final hx6 a = new hx6(); }
final class bk5 {}
final class pw5 { static final pw5 a = new pw5(); }
final class vj5 {}
final class ww5 { static final ww5 a = new ww5(); }
final class kx7 {}
final class d27 { static final d27 a = new d27(); }
final class mt7 {}
final class xv6 { static final xv6 a = new xv6(); }
final class qt7 {}
final class dw6 { static final dw6 a = new dw6(); }
final class qj5 {}
final class bw5 { static final bw5 a = new bw5(); }
final class kj5 {}
final class hw5 { static final hw5 a = new hw5(); }
final class ww7 {}
final class n17 { static final n17 a = new n17(); }
final class uj7 {}
/**
 * lh6 declares no instance fields, so the single object in a has no state that a call could
 * change.
 */
final class lh6 { static final lh6 a = new lh6(); }
final class rj7 {}
final class oj6 { static final oj6 a = new oj6(); }
final class ej7 {}
final class ti6 { static final ti6 a = new ti6(); }
final class aj7 {}
final class mi6 { static final mi6 a = new mi6(); }
final class jj7 {}
final class aj6 { static final aj6 a = new aj6(); }
final class mj7 {}
final class gj6 { static final gj6 a = new gj6(); }
final class xi7 {}
final class fi6 { static final fi6 a = new fi6(); }
final class ji7 {}
final class fh6 { static final fh6 a = new fh6(); }
final class si7 {}
final class zh6 { static final zh6 a = new zh6(); }
final class ni7 {}
final class rh6 { static final rh6 a = new rh6(); }
final class cm7 {}
final class sm6 { static final sm6 a = new sm6(); }
final class xa7 {}
final class l76 { static final l76 a = new l76(); }
final class yl7 {}
final class dm6 { static final dm6 a = new dm6(); }
final class hm7 {}
final class ym6 { static final ym6 a = new ym6(); }
final class ta7 {}
final class d76 { static final d76 a = new d76(); }
final class ab7 {}
final class s76 { static final s76 a = new s76(); }
final class ew7 {}
final class q07 { static final q07 a = new q07(); }
final class xu7 {}
final class nx6 { static final nx6 a = new nx6(); }
final class vx7 {}
final class w27 { static final w27 a = new w27(); }
final class ev7 {}
final class zx6 { static final zx6 a = new zx6(); }
final class av7 {}
final class tx6 { static final tx6 a = new tx6(); }
final class ox7 {}
final class k27 { static final k27 a = new k27(); }
final class qk5 {}
final class dx5 { static final dx5 a = new dx5(); }
final class ik5 {}
final class kx5 { static final kx5 a = new kx5(); }
final class sx7 {}
final class p27 { static final p27 a = new p27(); }
final class oa7 {}
/**
 * The last pair, oa7 and v66, has the same shape as the first pair.
 */
final class v66 { static final v66 a = new v66(); }
